/*
 * Writes the results held by a Context to an XML file at the setup's path. The file has one Alloy
 * root holding a Reaction block per Element, in reverse declaration order. run creates the parent
 * folders and calls writeFile, which opens the streams and passes an XMLStreamWriter down through
 * writeAlloy, writeReaction, writeSolution and writePotentials. Each of these writes its own tags
 * plus tab and newline text, so the output is indented by hand. Any exception or AssertionError
 * along that path is caught in run, which leaves success false, marks the setup invalid and logs
 * the error.
 */
package app.export;

import atoms.Atome;
import core.Context;
import model.state.ElementState;
import model.state.Result;
import chemistry.Element;
import colors.ColorScheme;
import errors.ErrorLog;
import timing.Stopwatch;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.junit.jupiter.api.Assertions;

public class AlloyExporter<T extends Context> implements Runnable {
    /**
     * Its setup supplies the output path and name, and receives the color scheme and the valid
     * flag.
     */
    private T experiment;
    /**
     * False before any run; set true only after writeFile returns without throwing.
     */
    private boolean success;

    public AlloyExporter(T experiment) {
        this.experiment = experiment;
        // The setup's color scheme is changed here at construction, whether or not run is ever
        // called.
        this.experiment.getSetup().setColorScheme(ColorScheme.xml);
    }

    @Override
    public void run() {
        System.out.println("\nDiscoveryMat : Saveur : start : " + experiment.getSetup().getPath());
        Stopwatch stopwatch = new Stopwatch();
        try {
            // Reset first so that a later run which fails does not keep the true from an earlier
            // one.
            success = false;
            String path = experiment.getSetup().getPath();
            File folder = new File(path).getParentFile();
            // mkdirs creates every missing level; its false return when the folder already exists
            // is ignored, and a real failure surfaces when FileOutputStream cannot open the file.
            folder.mkdirs(); //mutltiple levels
            writeFile(path);
            success = true;
        } catch (Exception | AssertionError e) {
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
        // Both streams are closed when the try ends, also when writing fails. Closing the stream
        // writer leaves bos open; closing bos flushes its buffer and also closes fos.
        try (FileOutputStream fos = new FileOutputStream(fileName);
                BufferedOutputStream bos = new BufferedOutputStream(fos)) {
            XMLOutputFactory xof = XMLOutputFactory.newInstance();
            XMLStreamWriter xsw = xof.createXMLStreamWriter(bos);
            xsw.writeStartDocument("1.0");
            xsw.writeCharacters("\n");
            writeAlloy(xsw);
            xsw.writeEndDocument();
            xsw.writeCharacters("\n");
            xsw.flush();
            xsw.close();
        }
    }

    private void writeAlloy(XMLStreamWriter xsw) throws XMLStreamException {
        // Arrays.asList is backed by the array, and values() returns a fresh copy, so reversing in
        // place leaves the enum untouched; with constants A, B, C the file lists C, B, A.
        List<Element> elements = Arrays.asList(Element.values());
        Collections.reverse(elements);
        xsw.writeCharacters("\t");
        xsw.writeStartElement("Alloy");
        xsw.writeCharacters("\n");
        for (Element e : elements) {
            xsw.writeCharacters("\t\t");
            xsw.writeStartElement("Reaction");
            xsw.writeCharacters("\n");
            // The Context itself is passed as the result; each Reaction writes its solution lines
            // before its potentials.
            writeReaction(xsw, experiment, e);
            xsw.writeCharacters("\t\t");
            xsw.writeEndElement();
            xsw.writeCharacters("\n");
        }
        xsw.writeCharacters("\t");
        xsw.writeEndElement();
        xsw.writeCharacters("\n");
    }

    private void writeReaction(XMLStreamWriter xsw, Context result, Element element) throws XMLStreamException {
        writeSolution(xsw, result, element);
        writePotentials(xsw, result, element);
    }

    private void writePotentials(XMLStreamWriter xsw, Context result, Element element) throws XMLStreamException {
        Result rs = result.getContext(element);
        // Every result must hold exactly 61 values. Otherwise this throws AssertionFailedError, which
        // run catches: success stays false and the output is marked invalid.
        Assertions.assertTrue(Atome.TEST_SIZE == rs.getSize());
        xsw.writeCharacters("\t\t\t");
        xsw.writeStartElement("Potentials_mv");
        // The loop writes the whole getValues array; the assertion above checks only getSize
        // against the expected count.
        float[] values = rs.getValues();
        for (float v : values) {
            xsw.writeCharacters(v + " ");
        }
        xsw.writeEndElement();
        xsw.writeCharacters("\n");
    }

    private void writeSolution(XMLStreamWriter xsw, Context result, Element element) throws XMLStreamException {
        // Solution, dt_ms, Stain, Fluctuations and TimeDelay each go on their own indented line;
        // dt_ms is the same Atome constant for every element, while the other values come from
        // that element's state.
        ElementState state = result.getContext(element).getState();
        xsw.writeCharacters("\t\t\t");
        xsw.writeStartElement("Solution");
        xsw.writeCharacters(element.name());
        xsw.writeEndElement();
        xsw.writeCharacters("\n");
        xsw.writeCharacters("\t\t\t");
        xsw.writeStartElement("dt_ms");
        xsw.writeCharacters("" + Atome.TEST_DT_MS);
        xsw.writeEndElement();
        xsw.writeCharacters("\n");
        xsw.writeCharacters("\t\t\t");
        xsw.writeStartElement("Stain");
        xsw.writeCharacters("" + state.getStain());
        xsw.writeEndElement();
        xsw.writeCharacters("\n");
        xsw.writeCharacters("\t\t\t");
        xsw.writeStartElement("Fluctuations");
        xsw.writeCharacters("" + state.getFluctuations());
        xsw.writeEndElement();
        xsw.writeCharacters("\n");
        xsw.writeCharacters("\t\t\t");
        xsw.writeStartElement("TimeDelay");
        xsw.writeCharacters("" + state.getTimeDelay());
        xsw.writeEndElement();
        xsw.writeCharacters("\n");
    }
}
