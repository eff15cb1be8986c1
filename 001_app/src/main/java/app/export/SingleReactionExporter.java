/*
 * Writes one Atome's composition and potential values to an XML file at its setup's path, as a
 * Sample root around a single Reaction. run resets success, creates the parent folders and calls
 * writeFile; on an Exception it marks the setup invalid and logs the error. writeFile writes the
 * wrapper tags and delegates the inner lines to writeSolution, then to writePotentials.
 */
package app.export;

import core.Context;
import atoms.Atome;
import app.data.Composition;
import colors.ColorScheme;
import errors.ErrorLog;
import timing.Stopwatch;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class SingleReactionExporter<T extends Context> implements Runnable {
  /**
   * Supplies the setup, the composition through getSalt and the potential values through getInfo.
   */
  private Atome experiment;
  private boolean success;

  public SingleReactionExporter(Atome experiment) {
    this.experiment = experiment;
    // The color scheme is set at construction, before any run.
    this.experiment.getSetup().setColorScheme(ColorScheme.xml);
  }

  @Override
  public void run() {
    System.out.println("\nDiscoveryMat : Saveur : start : " + experiment.getSetup().getPath());
    Stopwatch stopwatch = new Stopwatch();
    try {
      success = false;
      String path = experiment.getSetup().getPath();
      File folder = new File(path).getParentFile();
      folder.mkdirs(); //mutltiple levels
      writeFile(path);
      success = true;
    } catch (Exception e) {
      success = false;
      experiment.getSetup().setValid(false);
      ErrorLog.log("DiscoveryMat : Saveur : " + experiment.getSetup().getName(), e);
    }
    System.out.println("DiscoveryMat : Saveur : end   : " + stopwatch);
  }

  public boolean isSuccess() {
    return success;
  }


  private void writeFile(String fileName) throws XMLStreamException, IOException {
    // Closing the stream writer does not close the byte stream: the try closes bos, which pushes
    // its buffer to the file, and fos, also when writing fails.
    try (FileOutputStream fos = new FileOutputStream(fileName);
        BufferedOutputStream bos = new BufferedOutputStream(fos)) {
      XMLOutputFactory xof = XMLOutputFactory.newInstance();
      XMLStreamWriter xsw = xof.createXMLStreamWriter(bos);
      xsw.writeStartDocument("1.0");
      xsw.writeCharacters("\n");
      xsw.writeCharacters("\t");
      xsw.writeStartElement("Sample");
      xsw.writeCharacters("\n");
      xsw.writeCharacters("\t\t");
      xsw.writeStartElement("Reaction");
      xsw.writeCharacters("\n");
      writeReaction(xsw, experiment);
      xsw.writeCharacters("\t\t");
      xsw.writeEndElement();
      xsw.writeCharacters("\n");
      xsw.writeCharacters("\t");
      xsw.writeEndElement();
      xsw.writeCharacters("\n");
      xsw.writeEndDocument();
      xsw.flush();
      xsw.close();
    }
  }

  private void writeReaction(XMLStreamWriter xsw, Atome result) throws XMLStreamException {
    writeSolution(xsw, result);
    writePotentials(xsw, result);
  }

  private void writePotentials(XMLStreamWriter xsw, Atome result) throws XMLStreamException {
    float[] values = result.getInfo().getValues();
    // getSize bounds the loop. A values array shorter than getSize throws
    // ArrayIndexOutOfBoundsException, which run catches, and a longer array has its tail left out.
    int maximum = result.getInfo().getSize();
    xsw.writeCharacters("\t\t\t");
    xsw.writeStartElement("Potentials_mv");
    // Writes only the first getSize values, each as Float.toString plus a space: 12.5 and 3.0
    // become "12.5 3.0 ".
    for (int i = 1; i <= maximum; i++) {
      xsw.writeCharacters(values[i - 1] + " ");
    }
    xsw.writeEndElement();
    xsw.writeCharacters("\n");
  }

  private void writeSolution(XMLStreamWriter xsw, Atome result) throws XMLStreamException {
    // Solution takes the composition's element name, and Stain is written as true or false from
    // isStain.
    Composition composition = result.getSalt();
    xsw.writeCharacters("\t\t\t");
    xsw.writeStartElement("Solution");
    xsw.writeCharacters(composition.getElement().name());
    xsw.writeEndElement();
    xsw.writeCharacters("\n");
    xsw.writeCharacters("\t\t\t");
    xsw.writeStartElement("dt_ms");
    // The literal 15_000 is written as 15000 and does not come from the setup.
    xsw.writeCharacters("" + 15_000);
    xsw.writeEndElement();
    xsw.writeCharacters("\n");
    xsw.writeCharacters("\t\t\t");
    xsw.writeStartElement("Stain");
    xsw.writeCharacters("" + composition.isStain());
    xsw.writeEndElement();
    xsw.writeCharacters("\n");
  }
}
