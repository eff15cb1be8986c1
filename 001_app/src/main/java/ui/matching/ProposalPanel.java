package ui.matching;

import ranking.Ranking;

import fonts.MonospaceFont;
import fonts.UbuntuMonoFonts;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/**
 * Panel d'affichage des propositions de nom pour un contexte.<br>
 *
 * @param <T> invariant non null
 */
public class ProposalPanel<T> extends JPanel {

    /** Données. Invariant non null. */
    private Ranking<T> data;
    /**
     * Chosen once when the class is initialised and shared by all panels, so font probing and
     * loading never repeat.
     */
    private static Font consoleFont = loadFont();

    public ProposalPanel(Ranking<T> data ) {
        this.data = data;
        buildUi();
        styleBackground();
    }


    /**
     * Construction de l'interface utilisateur.
     */
    private void buildUi() {
        // The text is taken once here, so later changes to the ranking are not shown.
        String text = data.toString();
        JTextComponent textArea = new JTextArea(text);
        textArea.setBackground(Color.BLACK);
        textArea.setForeground(Color.GRAY);
        textArea.setFont(consoleFont);
        JScrollPane scrollPane = new JScrollPane(textArea);
        scrollPane.setBackground(Color.BLACK);
        setLayout(new BorderLayout());
        add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * Choix d'une police monospace : Courier New, sinon la première disponible,
     * sinon Ubuntu Mono chargée à la volée, sinon la police par défaut.
     */
    private static Font loadFont() {
        String[] monospacedFonts = MonospaceFont.getAvailableMonospaceFonts();
        if (Arrays.asList(monospacedFonts).contains(MonospaceFont.COURIER_NEW.getFamilyName())) {
            String familyName = MonospaceFont.COURIER_NEW.getFamilyName();
            // Every branch that finds a family uses plain style at size 13, so only the family
            // differs.
            return new Font(familyName, Font.PLAIN, 13);
        } else if (monospacedFonts.length >= 1) {
            String familyName = monospacedFonts[0];
            return new Font(familyName, Font.PLAIN, 13);
        } else {
            try {
                // Ubuntu Mono is registered only when no monospace family was found. If loading
                // fails, the default font is used and a warning goes to stderr.
                UbuntuMonoFonts.loadFonts();
                String familyName = MonospaceFont.UBUNTU_MONO.getFamilyName();
                return new Font(familyName, Font.PLAIN, 13);
            } catch (IOException | FontFormatException e) {
                System.err.println("[JPanelConsoles] : Warning : swing police used");
                return MonospaceFont.getDefaultFont();
            }
        }
    }


    /**
     * Application du style graphique.
     */
    private void styleBackground() {
        setBackground(Color.BLACK);
    }
}
