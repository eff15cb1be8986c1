/*
 * Places state button columns for a sample side by side: one column for a given element, or one
 * for each element in enum order when the element is null.
 */
package app.gui.state;

import java.awt.GridLayout;

import javax.swing.JPanel;

import chemistry.Element;
import sampling.Sample;

public class StatePanel<T extends Sample> extends JPanel {
    private T source;
    private Element element;

    public StatePanel(T source, Element element) {
        this.source = source;
        this.element = element;
        buildLayout();
    }

    public StatePanel(T source) {
        this(source, null);
    }

    private void buildLayout() {
        setOpaque(false);
        // GridLayout keeps one row and derives the column count from the number of components, so
        // a single column fills the whole width.
        GridLayout layout = new GridLayout(1, 3);
        layout.setHgap(16);
        layout.setVgap(16);
        setLayout(layout);
        // without an element, one column per element
        if (element == null) {
            for (Element e : Element.values()) {
                add(new StateButtonPanel(source.getContext(e).getState(), e));
            }
        } else {
            add(new StateButtonPanel(source.getContext(element).getState(), element));
        }
    }
}
