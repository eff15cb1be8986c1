/*
 * Registers the four Ubuntu Mono TrueType styles from the classpath folder fontDir, in the order
 * bold, bold italic, italic, regular. The first file that fails throws, and the later files are
 * then not registered.
 */
package fonts;

import java.awt.FontFormatException;
import java.io.IOException;

public class UbuntuMonoFonts {

    private static String boldFile = "UbuntuMono-Bold.ttf";
    private static String boldItalicFile = "UbuntuMono-BoldItalic.ttf";
    private static String italicFile = "UbuntuMono-Italic.ttf";
    private static String regularFile = "UbuntuMono-Regular.ttf";
    private static String fontDir = "cbi/police/ubuntumono/";

    public static void loadFonts() throws IOException, FontFormatException {
        MonospaceFont.registerFont(fontDir + boldFile);
        MonospaceFont.registerFont(fontDir + boldItalicFile);
        MonospaceFont.registerFont(fontDir + italicFile);
        MonospaceFont.registerFont(fontDir + regularFile);
    }

}
