package ch.melletra.cbi.xchart.curve.api;

import ch.melletra.cbi.xchart.curve.api.tools.Strokes;
import ch.melletra.cbi.xchart.curve.api.tools.ThemeColor;
import ch.melletra.cbi.xchart.curve.tools.image.Images;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Assertions;
import org.knowm.xchart.AnnotationImage;
import org.knowm.xchart.AnnotationLine;
import org.knowm.xchart.BitmapEncoder;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYChartBuilder;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.style.Styler;
import org.knowm.xchart.style.XYStyler;
import org.knowm.xchart.style.markers.SeriesMarkers;

/**
 * La classe XYChartBuilderDark est une classe destinée à la construction graphique du XYChart de la librairie xchart.
 * Il permet de simplifier la gestion graphic de celle-ci:
 * <ul>
 * <li> positionné en EAST l'affichage de la légend</li>
 * <li>donne des styles customés</li>
 * </ul>
 */
public class XYChartBuilderDark extends XYChartBuilder {
  
  private int markerSize = 8;
  private boolean isLegendVisible = true;
  
  private XYChart xyChart;
  private XYStyler xystyler;
  private Map<String, XYSeries> mapStringSerie;
  private ThemeColor themeColor= ThemeColor.DARK;  
  private AnnotationLine annotationLineAxeX;
  private AnnotationLine annotationLineAxeY;
  private boolean isAxeXVisible;
  private boolean isAxeYVisible;
  
  /**
   * This is the index of the first Y axis group, which is placed on the left.
   */
  final static private int YAXIS = 0;
  
  /**
   *  constructeur, construction d'un chart avec un look sombre:  
   * <ul>
   * <li> fond noir </li>
   * <li> légend à l'est du graphique </li>
   * </ul> 
   */
  public XYChartBuilderDark() {
    super();
    mapStringSerie = new HashMap<>();  
  }  
  
  /**
   * Méthode basée sur la méthode originale XChart
   * <p>
   * Build an org.knowm.xchart.XYChart instance with the specified parameters
   * retrieved previously.
   *
   * @return a org.knowm.xchart.XYChart instance
   */
  @Override
  public XYChart build() {
    // build must run before addSerie, any toggle or setThemeColor, since xyChart and xystyler stay
    // null until now. setMarkerSize and setLegendVisible only store their value before build, and
    // customizeXYChart applies it.
    xyChart = super.build();
    xystyler = xyChart.getStyler();
    customizeXYChart();
    // This is set after customizeXYChart because that method never touches annotation lines, so
    // later theme changes leave this colour as it is.
    xystyler.setAnnotationLineColor(themeColor.getLegend());
    xystyler.setAnnotationLineStroke(new BasicStroke(2f));
    // The Y axis line is vertical at x = 0, and the X axis line below is horizontal at y = 0, both
    // in data coordinates.
    annotationLineAxeY = new AnnotationLine(0.0, true,false);   
    annotationLineAxeX = new AnnotationLine(0.0, false,false);
    isAxeXVisible = false;
    isAxeYVisible = false;
    xyChart.addAnnotation(annotationLineAxeX);
    xyChart.addAnnotation(annotationLineAxeY);
    annotationLineAxeX.setVisible(isAxeXVisible);
    annotationLineAxeY.setVisible(isAxeYVisible);
    return xyChart;
  }
  
  /**
   * adds a Series for a line, scatter or area type chart with a color
   *
   * @param serieName the serie name
   * @param x      the X-Axis data
   * @param y      the Y-Axis data
   * @param color the color de la serie
   * @return the series that was created
   */
  public synchronized XYSeries addSerie(String serieName, double[] x, double[] y, Color color) {
    return addSerie(serieName, x, y, color, true, 1);
  }
  
   /**
    * adds a Series for a line, scatter or area type chart with a color
    *
    * @param serieName the serie name
    * @param x      the X-Axis data
    * @param y      the Y-Axis data
    * @param color the color de la serie
    * @param isSolidLine trait plein ou pointillé
    * @param lineWidth width de la courbe
    * @return the series that was created
    */
   public synchronized XYSeries addSerie(String serieName, double[] x, double[] y, Color color,boolean isSolidLine, int lineWidth) {
     // A duplicate name fails this assertion before anything is added. The map must hold exactly
     // the series added here for getSerie and the width toggles.
     Assertions.assertTrue(!mapStringSerie.containsKey(serieName));
     XYSeries serie = xyChart.addSeries(serieName, x, y);
     customize(serie,color,serieName,isSolidLine,lineWidth);
     mapStringSerie.put(serieName, serie);
     return serie;
   }
   
   /**
    * Retirer une Serie
    * @param serieName un nom préexistant
    */
   public synchronized XYChartBuilderDark removeSerie(String serieName) {
     // An unknown name fails this assertion. The map entry is dropped before the chart series.
     Assertions.assertTrue(mapStringSerie.containsKey(serieName));
     mapStringSerie.remove(serieName);
     xyChart.removeSeries(serieName);
     return this;
  }
  
  /**
   * Retirer une Serie
   * @param xySerie xySerie préexistant
   */
   public synchronized XYChartBuilderDark removeSerie(XYSeries xySerie) {
     return removeSerie(xySerie.getName());
   }
  
   /**
    * Obtenir une Serie
    * @param serieName le nom 
    * @return xySerie
    */
    public synchronized XYSeries getSerie(String serieName) {
      Assertions.assertTrue(mapStringSerie.containsKey(serieName));
      return mapStringSerie.get(serieName);
    }

    /**
     * adds une image d'annotation à la position (x, y)
     * @param x
     * @param y
     * @param image
     */
    public void addImage(int x, int y, Image image) {
      BufferedImage bImage = Images.toBImage(image);
      AnnotationImage annotationImage = new AnnotationImage(bImage, x, y, false);
      xyChart.addAnnotation(annotationImage);
    }

  /**
   * The integer to use as the marker size in the legend and series.
   * @param size
   * @return XYChartBuilderDark
   */
  public XYChartBuilderDark setMarkerSize(int size) {
    markerSize = size;
    if (xystyler != null) {
      xystyler.setMarkerSize(markerSize);
    }   
    return this;
  }
  
  
  /**
   * <b>Visible</b> The XChart will show the Legend.
   * @param isVisible true
   * @return XYChartBuilderDark
   */
  public XYChartBuilderDark setLegendVisible(boolean isVisible) {
    isLegendVisible = isVisible;
    if (xystyler != null)   xystyler.setLegendVisible(isVisible);
    return this;
  }
  
  /**
   * axe X visibilisation
   */
  public void axeX() {
    annotationLineAxeX.setVisible(!isAxeXVisible);
    isAxeXVisible = !isAxeXVisible;
  }
  
  /**
   * chage l'état de l'axe Y
   */
  public void axeY() {
    annotationLineAxeY.setVisible(!isAxeYVisible);
    isAxeYVisible = !isAxeYVisible;
  }
  
  /**
   * barre toutes ou affiche toutes les markers
   */
  public void marker() {
    // Any non-zero size hides the markers, and 0 restores 10, not markerSize. After
    // setMarkerSize(8), two toggles leave size 10.
    if (xystyler.getMarkerSize() != 0) {
      xystyler.setMarkerSize(0);
    } else {
      xystyler.setMarkerSize(10);
    } 
  }
  
  /**
   * cache ou affiche la légend visible
   */
  public void legend() {
    xystyler.setLegendVisible(!xystyler.isLegendVisible());
  }
  
  /**
   * Large les traits de courbes
   */
  public void lineWidthPlus() {
    // Only series registered through addSerie are widened. The width is cut to an int first, so
    // 2.5 becomes 3, and the dash pattern is kept.
    streamXYSerie().forEach( serie -> serie.setLineStyle(
      Strokes.basic(
        serie.getLineStyle().getDashArray()
        ,(int)serie.getLineStyle().getLineWidth()+1 
    )
    )
  );
  }
  
  /**
   * Retrécie les traits de courbes
   */
  public void lineWidthMoins() {
    streamXYSerie().forEach( serie -> serie.setLineStyle(
       Strokes.basic(
        serie.getLineStyle().getDashArray()
        ,Math.max(1,(int)serie.getLineStyle().getLineWidth()-1 )
       )
    )
  );
  }
  
  /**
   * sauver le graphique en PNG
   * @param filename avec ou sans l'extention '.png'
   * @exception IOException
   */
  public void savePNG(String filename) throws IOException {
    BitmapEncoder.saveBitmap(xyChart, filename, BitmapEncoder.BitmapFormat.PNG);
    
  }
  
  /**
   * sauver le graphique en PNG avec un DPI donné
   * @param filename
   * @param dpi
   * @throws IOException
   */
  public void savePNG(String filename, int dpi) throws IOException {   
    BitmapEncoder.saveBitmapWithDPI(xyChart, filename, BitmapEncoder.BitmapFormat.PNG, dpi);
  }
  
  /**
   * The chart image width in pixels.
   * @param w
   * @return XYChartBuilderDark
   */
  @Override
  public XYChartBuilderDark width(int w) {
    // The override only narrows the return type, so chained builder calls keep the subclass.
    return (XYChartBuilderDark) super.width(w);
  }

  /**
   * The chart image height in pixels.
   * @param h
   * @return XYChartBuilderDark
   */
  @Override
  public XYChartBuilderDark height(int h) {
    return (XYChartBuilderDark) super.height(h);
  }

  /**
   * The chart title.
   * @param title
   * @return XYChartBuilderDark
   */
  @Override
  public XYChartBuilderDark title(String title) {
    return (XYChartBuilderDark) super.title(title);
  }
  
  /**
   * The X Axis title.
   * @param xtitle
   * @return XYChartBuilderDark
   */
  @Override
  public XYChartBuilderDark xAxisTitle(String xtitle) {
    return (XYChartBuilderDark) super.xAxisTitle(xtitle);
  }

  /**
   * The Y Axis title.
   * @param ytitle
   * @return XYChartBuilderDark
   */
  @Override
  public XYChartBuilderDark yAxisTitle(String ytitle) {
    return (XYChartBuilderDark) super.yAxisTitle(ytitle);
  }
  
  
  /**
   * Les couleurs sélectionnera les couleurs de TOUT le graphique
   * @param themeColor LIGHT, DARK
   */
  public void setThemeColor(ThemeColor themeColor) {
    // Reapplies all styling from the stored fields, so marker size and legend visibility return to
    // markerSize and isLegendVisible, dropping any marker() or legend() toggle.
    this.themeColor = themeColor;
    customizeXYChart();
  }

  /**
   * obtenir les couleurs actuelles LIGHT/DARK
   * @return themeColor
   */
  public ThemeColor getThemeColor() {
    return themeColor;
  }
  
  /**
   * Retourne toutes les courbes existantes
   * @return stream de courbes
   */
  public Stream<XYSeries> streamXYSerie() {
    // The stream reads the HashMap directly, so adding or removing a series during its forEach
    // throws ConcurrentModificationException.
    return mapStringSerie.values().stream();
  }
  
  
  
  // ====================================================================================================
  // ======================================== private Fonction ===========================================
  // ====================================================================================================
  
  private void customizeXYChart() {
    customizeGeneral();
    customizePlot();
    customizeAxe();
    customizeToolTip();
    customizeZoom();
    customizeLegend();
  }
  
  private void customizeGeneral() {
      xystyler.setChartBackgroundColor(themeColor.getBackground()); 
      xystyler.setChartTitleVisible(true);
      xystyler.setChartTitleFont(FONT);
      xystyler.setChartFontColor(themeColor.getLegend());
      xystyler.setMarkerSize(markerSize);       
      xystyler.setPlotMargin(0);
      xystyler.setChartPadding(20);
  }
  
  private void customizePlot() {
      xystyler.setPlotBackgroundColor(themeColor.getBackground());
      xystyler.setPlotBorderColor(themeColor.getGrid());
      xystyler.setPlotGridLinesColor(themeColor.getGrid());
      xystyler.setPlotGridLinesVisible(true);  
  }
  
  private void customizeAxe() {  
      xystyler.setYAxisGroupPosition(YAXIS,Styler.YAxisPosition.Left);
      xystyler.setXAxisLabelRotation(0);
      // Tick labels show two decimals, e.g. 3.14159 shows as "3.14".
      xystyler.setXAxisDecimalPattern("0.00");
      xystyler.setYAxisDecimalPattern("0.00");
      xystyler.setAxisTicksVisible(true);
      xystyler.setAxisTicksLineVisible(false);
      xystyler.setAxisTitlesVisible(false);
      xystyler.setAxisTickMarksColor(themeColor.getGrid());
      xystyler.setAxisTickLabelsColor(themeColor.getGrid());
  }
  
  private void customizeToolTip() {
      xystyler.setToolTipsEnabled(true);
      xystyler.setToolTipsAlwaysVisible(false);
      xystyler.setToolTipType(Styler.ToolTipType.xAndYLabels);
      xystyler.setToolTipFont(FONT);
      xystyler.setToolTipHighlightColor(themeColor.getLegend());
      xystyler.setToolTipBorderColor(themeColor.getLegend());
      xystyler.setToolTipBackgroundColor(themeColor.getGrid());
  }
  
  private void customizeCursor() {
    xystyler.setCursorEnabled(true);
    xystyler.setCursorLineWidth(2.f);
    xystyler.setCursorFont(FONT);
    xystyler.setCursorColor(Color.LIGHT_GRAY);
    xystyler.setCursorFontColor(Color.LIGHT_GRAY);
    xystyler.setCursorBackgroundColor(themeColor.getBackground());
    xystyler.setCustomCursorXDataFormattingFunction((d) -> "x=" + String.valueOf(d));
    xystyler.setCustomCursorYDataFormattingFunction((d) -> "y=" + String.valueOf(d));
  }
  
  private void customizeZoom() {
   xystyler.setZoomEnabled(true);
   xystyler.setZoomResetByDoubleClick(true); 
   xystyler.setZoomResetByButton(true);
   xystyler.setZoomSelectionColor(Color.LIGHT_GRAY);
  } 
  
  private void customizeLegend() {
    xystyler.setLegendVisible(isLegendVisible);
    xystyler.setLegendPosition(Styler.LegendPosition.OutsideE);
    xystyler.setLegendLayout(Styler.LegendLayout.Vertical);
    xystyler.setLegendPadding(10);
    xystyler.setLegendSeriesLineLength(20);
    xystyler.setLegendFont(FONT);
    xystyler.setLegendBorderColor(themeColor.getBackground());
    xystyler.setLegendBackgroundColor(themeColor.getBackground());    
  }
    
  private void customize(XYSeries serie, Color color, String SerieName, boolean isSolidLine, int lineWidth) {
    serie.setEnabled(true);
    serie.setMarker(SeriesMarkers.CIRCLE);
    serie.setXYSeriesRenderStyle(XYSeries.XYSeriesRenderStyle.Line);  
    serie.setLabel(SerieName);
    serie.setShowInLegend(true);    
    serie.setLineColor(color);
    serie.setMarkerColor(color);
    // The line width applies to both the solid and the dashed stroke.
    if (isSolidLine) {
    	BasicStroke stroke=Strokes.solideLine(lineWidth);
    	serie.setLineStyle(stroke);}
    	else {
    	BasicStroke stroke = Strokes.dash(lineWidth);
    	serie.setLineStyle(stroke);
    }
  }
  
  
  private final static Font FONT = new Font("Verdana", Font.BOLD, 12);
  
}
