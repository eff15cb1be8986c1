/*
 * Lists known monospace family names and offers static helpers for fonts.
 * getAvailableMonospaceFonts asks the local graphics environment which families are installed and
 * keeps only those that match an enum name. The remaining helpers read Swing's default label font
 * and register a TrueType font from a classpath resource, so the font can be found by its family
 * name afterwards.
 */
package fonts;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public enum MonospaceFont {

    COURIER_NEW("Courier New"),
    LUCIDA_CONSOLE("Lucida Console"),
    CONSOLAS("Consolas"),
    MONACO("Monaco"),
    DEJAVU_SANS_MONO("DejaVu Sans Mono"),
    UBUNTU_MONO("Ubuntu Mono"),
    FIRA_CODE("Fira Code"),
    SOURCE_CODE_PRO("Source Code Pro"),
    INCONSOLATA("Inconsolata"),
    PT_MONO("PT Mono");

    private String familyName;

    MonospaceFont(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyName() {
        return familyName;
    }

    /**
     * Installed family names as reported by the local graphics environment.
     */
    public static String[] getAvailableFamilies() {
        GraphicsEnvironment grEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        return grEnv.getAvailableFontFamilyNames();
    }

    /**
     * The result follows the installed list's order with duplicates dropped, and it is empty when
     * none of the names is installed.
     */
    public static String[] getAvailableMonospaceFonts() {
        return intersect(
                getAvailableFamilies(),
                Arrays.stream(MonospaceFont.values())
                    .map(MonospaceFont::getFamilyName)
                    .toArray(String[]::new)
        );
    }

    /**
     * Returns the current look and feel's "Label.font" value. The frame is disposed before
     * returning.
     */
    public static Font getDefaultFont() {
        final JFrame frame = new JFrame("Police par défaut de Swing");
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        final Font swingDefaultFont = UIManager.getFont("Label.font");
        frame.dispose();
        return swingDefaultFont;
    }

    /**
     * name is a resource path resolved by the system class loader. A missing resource yields a
     * null URL and so a NullPointerException. try-with-resources closes the stream even when
     * createFont throws FontFormatException.
     */
    public static void registerFont(final String name) throws IOException, FontFormatException {
        try (final InputStream is = ClassLoader.getSystemResource(name).openStream()) {
            final Font font = Font.createFont(Font.TRUETYPE_FONT, is);
            final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            ge.registerFont(font);
        }
    }

    /**
     * Keeps the elements of c1 found in c2, in c1's order and without repeats, scanning c2 once
     * for each element.
     */
    private static String[] intersect(final String[] c1, final String[] c2) {
        return Arrays.stream(c1)
            .filter(p -> Arrays.asList(c2).contains(p))
            .distinct()
            .toArray(String[]::new);
    }

}
