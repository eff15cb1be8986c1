package ch.melletra.cbi.xchart.curve.api;

import ch.melletra.cbi.xchart.curve.api.legende.JLegend;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYSeries;

/**
 * The class JXYChart is a JPanel  contenant les JComponents: 
 * <ul>
 *  <li>la barre d'icônes</li>
 *  <li>le chart sous libraire xchart</li>
 *  <li>la legend de XCHART</li>
 * </ul>
 *
 */
public class JXYChart extends JPanel {
  
  
  
  private XYChart xyChart;
  private XYChartBuilderDark xyChartBuilderDark; 
  private JToolbar jtoolbar;
  private XChartPanel<XYChart> xchartPanel;
  private JLegend jlegend;
  
  private boolean isToolbarVisible;
  private boolean isLegendVisible;
  
  /**
   * constructeur
   * @param xyChart  instance de org.knowm.xchart.XYChart
   * @param xyChartBuilderDark instance de XYChartBuilderDark
   */
  public JXYChart(XYChart xyChart, XYChartBuilderDark xyChartBuilderDark) {
    this.xyChart = xyChart;
    this.xyChartBuilderDark = xyChartBuilderDark;   
    geometry();
    control();
    appearance();
  }
    
  /**
   * ajout des points au XYSeries demandé 
   * @param serieName
   * @param xData
   * @param yData
   */
  public void updateXYSeries(String serieName, double[] xData, double[] yData) {
    Runnable runnable = () -> {
      // The null argument means no error bars. The series must already exist in the chart under
      // this name.
      xyChart.updateXYSeries(serieName, xData, yData, null);
      repaint(); 
    };
    // Only a thread with this exact name runs the update at once. Any other thread, including an
    // event thread with a different name, queues it with invokeLater, which is slower but still
    // runs on the event thread.
    if( Thread.currentThread().getName().equals("AWT-EventQueue-0") ) {
      // cas pour maximiser la vitesse d'affichage
      runnable.run();
    }else {
      // cas par defaut  
      SwingUtilities.invokeLater(runnable); 
    }
  }
  
  /**
   * ajout des points au XYSerie demandé
   * @param xySerie xYSerie
   * @param xData
   * @param yData
   */
  public synchronized void updateXYSeries(XYSeries xySerie, double[] xData, double[] yData) {
    updateXYSeries(xySerie.getName(),xData,yData);
  }
  
  /**
   * Affiche ou cache la barre de toolbar
   * @param isVisible
   */
  public synchronized  void setVisibleToolBar(boolean isVisible) {
    // The flag tracks whether the toolbar is a child, so it is added or removed only on a real
    // change. Re-adding puts it back in NORTH.
    if(isVisible && !isToolbarVisible ) {
      add(jtoolbar,BorderLayout.NORTH);
    }else if( !isVisible && isToolbarVisible ) {      
      remove(jtoolbar);
    }
    isToolbarVisible = isVisible;
    revalidate();
    repaint();
  }
  
  /**
   * Affiche ou cache la barre de la légend
   * @param isVisible
   */
  public synchronized void setVisibleLegend(boolean isVisible) {
    if(isVisible && !isLegendVisible ) {
      add(jlegend,BorderLayout.EAST);
    }else if( !isVisible && isLegendVisible ) {      
      remove(jlegend);
    }
    isLegendVisible = isVisible;
    revalidate();
    repaint();
  }
  
  /**
   * accès à la toobar
   * @return jtoolbar
   */
  public JToolbar getJtoolbar() {
    return jtoolbar;
  }
  
  /**
   * Accès au legend
   * @return jlegend
   */
  public JLegend getJlegend() {
    return jlegend;
  }
  
  /**
   * Accès au chart
   * @return xchartPanel
   */
  public XChartPanel<XYChart> getXchartPanel()
  {
    return xchartPanel;
  }
  
  /**
   * Accès au XYChartBuilderDark
   * @return xyChartBuilderDark
   */
  public XYChartBuilderDark getXyChartBuilderDark()
  {
    return xyChartBuilderDark;
  }
  
  private void geometry() {    
    xchartPanel= new XChartPanel<>(xyChart);  
    // The toolbar gets this panel so it can repaint after each toggle. xyChart should be the chart
    // built by xyChartBuilderDark, because toggles act on the builder's chart but PNG export uses
    // xyChart.
    jtoolbar = new JToolbar(this, xyChart,xyChartBuilderDark);
    jlegend = new JLegend();   
    setLayout(new BorderLayout());    
    add(jtoolbar,BorderLayout.NORTH);
    add(xchartPanel,BorderLayout.CENTER);
    add(jlegend,BorderLayout.EAST);
    // Both flags start true to match the three components just added.
    isToolbarVisible = true;
    isLegendVisible = true;   
  }
  
  private void control() {
  }
  
  private void appearance() {
  }
 
}
