/*
 * A right-aligned row of icon buttons that changes how a chart is shown. Each button's listener
 * calls a method here, which forwards to the shared XYChartBuilderDark (legend, markers, axis
 * lines, line width) and then repaints the owning JXYChart. The background button switches between
 * the DARK and LIGHT themes, updating the styler, the builder and this panel together. The save
 * button opens a save dialog, remembers the chosen folder for the next dialog, and writes the
 * XYChart as a PNG whose name carries a timestamp and a counter.
 */
package ch.melletra.cbi.xchart.curve.api;

import ch.melletra.cbi.xchart.curve.api.tools.ThemeColor;
import ch.melletra.cbi.xchart.curve.tools.Sizes;
import ch.melletra.cbi.xchart.curve.tools.image.ImageShop;
import ch.melletra.cbi.xchart.curve.tools.image.decorator.JImage;
import ch.melletra.cbi.xchart.curve.tools.image.decorator.TypeRendering;

import java.awt.Color;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.knowm.xchart.BitmapEncoder;
import org.knowm.xchart.XYChart;

public class JToolbar extends JPanel{

  private XYChart xyChart;

  private XYChartBuilderDark xyChartBuilderDark;
  private  JXYChart jxyChart ;

  private JImage jbuttonSave;
  private JImage jbuttonLegende;
  private JImage jbuttonMarker;
  private JImage jbuttonBackground;
  private JImage jbuttonLineWidthPlus;
  private JImage jbuttonLineWidthMoins;
  private JImage jbuttonLineAxeX;
  private JImage jbuttonLineAxeY;

  /**
   * Suffix added to each saved file name; it grows only after a successful write, so a failed save
   * reuses the same number.
   */
  private AtomicInteger compteurSavePNG;
  /**
   * Folder of the last approved file, offered as the start folder of the next dialog; null until
   * the first approval.
   */
  private File previousPathProposed;
  
  /**
   * Records whether jbuttonLegende is in the panel, so setBoutonLegendVisible acts only on a real
   * change.
   */
  private boolean isBoutonLegendVisible;
  
  public JToolbar(JXYChart jxyChart, XYChart xyChart, XYChartBuilderDark xyChartBuilderDark) {
    this.jxyChart = jxyChart;
    this.xyChart = xyChart;
    this.xyChartBuilderDark=xyChartBuilderDark;
    this.compteurSavePNG = new AtomicInteger(0);
    this.isBoutonLegendVisible = true;
    // geometry must run first, because control and appearance use the button fields it creates and
    // would otherwise throw NullPointerException.
    geometry();
    control();
    appearance();
  }
  
  /**
   * permet de cacher ou d'afficher le bouton pour changer le comportement:
   * de la légend
   * @param isVisible visible sur l'écran
   */
  public synchronized void setBoutonLegendVisible(boolean isVisible) {
    if(isVisible && !isBoutonLegendVisible ) {
      // With FlowLayout a plain add would append the legend button after Save, so all buttons are
      // re-added to put it back in second place.
      removeAll();
      addAll();
    }else if( !isVisible && isBoutonLegendVisible ) { 
      remove(jbuttonLegende);
    }
    // A call with the current state changes nothing, but the panel is still revalidated and
    // repainted.
    isBoutonLegendVisible = isVisible;
    revalidate();
    repaint();    
  }
  
  
  
    
  
  public void legend() { 
    xyChartBuilderDark.legend();
    jxyChart.repaint();
  }
  
  public void marker() {
    xyChartBuilderDark.marker();
    jxyChart.repaint();
  }
 
  
  public void background() {
    // Any theme other than DARK switches to DARK. The annotation line colour is set here because
    // setThemeColor re-applies the other styles but not this one.
    if (xyChartBuilderDark.getThemeColor() == ThemeColor.DARK) {
      // LIGHT
      xyChart.getStyler().setAnnotationLineColor(ThemeColor.LIGHT.getLegend());
      xyChartBuilderDark.setThemeColor(ThemeColor.LIGHT);
      setBackground(ThemeColor.LIGHT.getBackground()); 
    } else {
      // DARK
      xyChart.getStyler().setAnnotationLineColor(ThemeColor.DARK.getLegend());
      xyChartBuilderDark.setThemeColor(ThemeColor.DARK);
      setBackground(ThemeColor.DARK.getBackground());
    }
    jxyChart.repaint();
  }
  
  public void axeX() {
    xyChartBuilderDark.axeX();
    jxyChart.repaint();
  }
  
  public void axeY() {
    xyChartBuilderDark.axeY();
    jxyChart.repaint();
  }
  
  public void lineWidthPlus() {
    xyChartBuilderDark.lineWidthPlus();
    jxyChart.repaint();
  }
  
  public void lineWidthMoins() {
    xyChartBuilderDark.lineWidthMoins();
    jxyChart.repaint();
  }
  
  private void geometry() {
    jbuttonSave = new JImage(ImageShop.SAVE.getImage(),TypeRendering.KEEP_RATIO);
    jbuttonLegende = new JImage(ImageShop.LEGENDE.getImage(),TypeRendering.KEEP_RATIO);
    jbuttonMarker = new JImage(ImageShop.MARKER.getImage(),TypeRendering.KEEP_RATIO);
    jbuttonBackground = new JImage(ImageShop.BLACK_WHITE.getImage(),TypeRendering.KEEP_RATIO);
    jbuttonLineWidthPlus = new JImage(ImageShop.PLUS.getImage(),TypeRendering.KEEP_RATIO);
    jbuttonLineWidthMoins = new JImage(ImageShop.MOINS.getImage(),TypeRendering.KEEP_RATIO);
    jbuttonLineAxeX = new JImage(ImageShop.AXEX.getImage(),TypeRendering.KEEP_RATIO);
    jbuttonLineAxeY = new JImage(ImageShop.AXEY.getImage(),TypeRendering.KEEP_RATIO);

    // Buttons stay packed against the right edge, in the order addAll adds them.
    setLayout(new FlowLayout(FlowLayout.RIGHT));
    addAll();
  }
  
  private void addAll() {
    add(jbuttonLegende);
    add(jbuttonMarker);
    add(jbuttonBackground);
    add(jbuttonLineWidthPlus);
    add(jbuttonLineWidthMoins);
    add(jbuttonLineAxeX);
    add(jbuttonLineAxeY);
    add(jbuttonSave);      
  }
  
  /**
   * These handlers are public, so code can trigger the same actions without a click.
   */
  private void control() {    
    jbuttonSave.addActionListener(e -> savePNG());
    jbuttonLegende.addActionListener(e -> legend());
    jbuttonMarker.addActionListener(e -> marker());
    jbuttonBackground.addActionListener(e -> background());
    jbuttonLineWidthPlus.addActionListener( e -> lineWidthPlus());
    jbuttonLineWidthMoins.addActionListener(e -> lineWidthMoins());
    jbuttonLineAxeX.addActionListener(e -> axeX());
    jbuttonLineAxeY.addActionListener(e -> axeY());
  }
  
  
  
  
  private void appearance() {
    // Every button gets the same 17 by 17 pixel size.
    int W = 17; int H=17;
    Sizes.setWH(jbuttonSave,W,H);
    Sizes.setWH(jbuttonLegende,W,H);
    Sizes.setWH(jbuttonMarker,W,H);
    Sizes.setWH(jbuttonBackground,W,H);
    Sizes.setWH(jbuttonLineWidthPlus,W,H);
    Sizes.setWH(jbuttonLineWidthMoins,W,H);    
    Sizes.setWH(jbuttonLineAxeX,W,H);
    Sizes.setWH(jbuttonLineAxeY,W,H);
    jbuttonSave.setToolTipText("png");
    jbuttonLegende.setToolTipText("legend");
    jbuttonMarker.setToolTipText("marker");
    jbuttonBackground.setToolTipText("bakground black/white");
    jbuttonLineWidthPlus.setToolTipText("line width +");
    jbuttonLineWidthMoins.setToolTipText("line width -");    
    jbuttonLineAxeX.setToolTipText("axe X");
    jbuttonLineAxeY.setToolTipText("axe Y");
    // The panel starts black whatever the builder's theme is; the first background click sets it
    // from the theme.
    setBackground(Color.BLACK);
  }
  
  
  public synchronized void savePNG() {   
    String path = selectFile();
    if(path!=null) {      
      // Example: choosing folder/curve at time T with the counter at 0 gives folder/curve_T_0.
      String filename = path+"_"+System.currentTimeMillis()+"_"+compteurSavePNG.get();
      System.out.println(filename);
      try {
        BitmapEncoder.saveBitmap(xyChart, filename, BitmapEncoder.BitmapFormat.PNG);
        compteurSavePNG.incrementAndGet();
      } catch (IOException e) {
        e.printStackTrace();
        // A failure is shown to the user in a dialog as well as printed.
        JOptionPane.showMessageDialog(this, "Fail to save image\n" + filename, "Save PNG", JOptionPane.ERROR_MESSAGE);
      }
    } 
  }  
  
  private String selectFile(){
    File pathProposed = pathProposed();    
    JFileChooser jchooser = null;
    if(pathProposed != null) {
      jchooser = new JFileChooser(pathProposed);
    }else {
      jchooser = new JFileChooser();
    }    
    int reponse = jchooser.showSaveDialog(this);    
    if(reponse == JFileChooser.APPROVE_OPTION) {
      String fileSelected = jchooser.getSelectedFile().getAbsolutePath();
      // The parent of the chosen file is kept only if it exists as a directory.
      File pathSelected = new File(jchooser.getSelectedFile().getParent());

      if( pathSelected.isDirectory() && pathSelected.exists() ) {
        previousPathProposed = pathSelected;  
      }
      return fileSelected;
    }
    // null means the dialog was cancelled or closed, and savePNG then writes nothing.
    return null;
  }
  
  private File pathProposed() {
    // The default start is the first file-system root in listRoots order.
    File file = File.listRoots()[0];
    // A remembered folder that no longer exists falls back to that root.
    if( previousPathProposed != null  && previousPathProposed.isDirectory() && previousPathProposed.exists() ) {
      file = previousPathProposed;  
    }
    return file;
  }
  
}
