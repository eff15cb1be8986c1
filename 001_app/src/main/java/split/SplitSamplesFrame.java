/*
 * Dialog that lets the user choose a sample path and a name and view the data model's state before
 * splitting into samples. The constructor builds the path field, name panel and state view, wires
 * the listeners, and shows itself, so creating the object is enough to open it. getPath, getName
 * and reload serve the SplitSource and NameSource roles. reload captures the current name and
 * absolute path, disposes this dialog and opens a new one with the same listeners, model and
 * options.
 */
package split;

import app.gui.state.ElementStatePanel;
import app.model.AppOptions;
import app.sample.SampleNamePanel;
import ui.path.SamplePathField;
import core.Context;
import images.Images;
import ui.resolve.NameSource;
import ui.resolve.SplitSource;
import ui.base.Defaults;
import ui.base.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class SplitSamplesFrame<T extends Context> extends BaseDialog implements SplitSource,NameSource {

    private ActionListener startListener;

    private ActionListener closeListener;

    private AppOptions sampleSource;

    private String defaultName;

    private String defaultPath;

    private T dataModel;

    /**
     * Starts false and is set to true by ConfirmListener.
     */
    boolean confirmed;

    /**
     * Package-visible so OpenSampleListener can read the current path.
     */
    SamplePathField pathChooser;

    private SampleNamePanel nameField;

    private ElementStatePanel<Context> viewPanel;

    public static final Dimension defaultSize = new Dimension(50, 50);

    public SplitSamplesFrame(final String defaultName,
                             final String defaultPath,
                             final ActionListener startListener,
                             final ActionListener closeListener,
                             final T dataModel,
                             final AppOptions sampleSource) {
        // getDefaultSize must be static because it is called before the instance exists; it gives
        // 1275 by 730.
        super(Defaults.DEFAULT, Defaults.DEFAULT, "Split to Samples", Images.SPLIT_SAMPLES, getDefaultSize());
        this.startListener = startListener;
        this.closeListener = closeListener;
        this.sampleSource = sampleSource;
        this.dataModel = dataModel;
        this.defaultName = defaultName;
        this.defaultPath = defaultPath;
        pathChooser = new SamplePathField(defaultPath, "Sample", sampleSource);
        nameField = new SampleNamePanel(sampleSource, defaultName);
        viewPanel = new ElementStatePanel<>(dataModel, "");
        confirmed = false;
        pathChooser.getButton().addActionListener(new OpenSampleListener(this, sampleSource));
        addContent(createContentPanel());
        // The OK action runs startListener. On cancel, ConfirmListener is registered before
        // closeListener.
        addOkListener(startListener);
        addCancelListener(createCloseListener());
        addCancelListener(closeListener);
        requestFocusInWindow();
        // Called last so every component and listener is in place before the dialog appears.
        display();
    }

    @Override
    public void reload() {
        String name = getName();
        // A relative path is resolved against the working directory before the new dialog receives
        // it.
        String absolutePath = new File(getPath()).getAbsolutePath();
        dispose();
        new SplitSamplesFrame<T>(name, absolutePath, startListener, closeListener, dataModel, sampleSource);
    }

    @Override
    public String getPath() {
        // The field is null only before the constructor assigns it, for example if the superclass
        // constructor calls this method. In that case the default is returned.
        if (pathChooser != null)
            return pathChooser.getFile().toString();
        else
            return defaultPath;
    }

    @Override
    public String getName() {
        // Same fallback as getPath, using defaultName before nameField is assigned.
        if (nameField != null)
            return nameField.getSampleName();
        else
            return defaultName;
    }

    public SampleNamePanel getNameField() {
        return nameField;
    }

    public SamplePathField getPathChooser() {
        return pathChooser;
    }

    /**
     * These three read the name panel's options without a null check, unlike getName.
     */
    public boolean isSize() {
        return nameField.getOptionsPanel().isSize();
    }

    public boolean isTimestamp() { return nameField.getOptionsPanel().isTimestamp(); }

    public boolean isStain() {
        return nameField.getOptionsPanel().isStain();
    }

    private JComponent createContentPanel() {
        Box b = Box.createVerticalBox();
        b.add(pathChooser);
        b.add(nameField);
        JPanel p = new JPanel();
        p.setLayout(new BorderLayout());
        p.add(b, BorderLayout.NORTH);
        p.add(viewPanel, BorderLayout.CENTER);
        // The view is held at 400 high, both preferred and maximum, while keeping its width.
        viewPanel.setPreferredSize(new Dimension(viewPanel.getPreferredSize().width, 400));
        viewPanel.setMaximumSize(new Dimension(viewPanel.getMaximumSize().width, 400));
        return p;
    }

    private ActionListener createCloseListener() {
        return new ConfirmListener(this);
    }

    private static Dimension getDefaultSize() {
        return new Dimension(1275, 730);
    }

}
