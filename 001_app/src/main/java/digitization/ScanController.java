/*
 * Drives one digitization session. actionPerformed builds the sample record, the control panel and
 * the scan window, wires this package's listener classes to the buttons and starts the scanner on
 * the shared executor. The listeners call back into the package-private fields and methods here.
 * Accepting or breaking a session runs applyNameOptions, checkFolder, checkName and saveAndClose
 * in turn, and either check can pause on a confirmation dialog whose listener resumes the chain.
 * Cancelling skips saving. The host is told when the scan starts, when it closes and when it
 * fails.
 */
package digitization;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import project.ChartConfig;

import project.ProjectContext;

import app.gui.AcquisitionPanel;

import app.model.DataStore;

import app.sample.NameOptionsPanel;

import frames.ScanFrame;

import atoms.Atome;

import atome.AtomeInfo;

import app.data.Composition;

import colors.ColorScheme;

import device.DeviceSetup;

import timing.ScanTimer;

import scanner.ScannerManager;

import util.NameBuilder;

import save.AtomeSaveTask;

import concurrency.TaskPool;

import ui.base.Defaults;

import dialogs.ConfirmDialog;

import errors.ErrorDialog;

import scanhost.ScanHost;

import sidebar.ControlPanel;

import ui.control.SaltIconPanel;

public class ScanController implements ActionListener {

    //context: containt the full model
    //catch all inner event and interact with workspace 
    private ProjectContext context;
    /**
     * Package-private so the listener classes can reach them. Every field except context,
     * workspace and host stays null until actionPerformed runs, and each new call replaces them.
     */
    DataStore workspace;
    ScanHost host;
    ScanFrame window;
    ControlPanel controlPanel;
    ScanTimer scanTimer;
    MeasureCounter counter;
   
    
    ///////////////////////    CONTROLLER DEFINITION        ////////////////////
    
    public ScanController(DataStore data, ProjectContext context, ScanHost h) {
        this.context = context;
        workspace = data;
        host=h;
    }

    
    @Override
    public void actionPerformed(ActionEvent e) {
        // duration only feeds AtomeInfo and the window title; the timer below gets its own 1000L
        // literal, so changing duration alone leaves the ScanTimer argument unchanged.
        int duration = 1000; //ms
        // nb goes to both AtomeInfo and ScanTimer, so the two stay in step only while both read
        // this variable.
        int nb = 901; //mesures number
        AtomeInfo data = new AtomeInfo(nb, duration);

        //make control panel
        controlPanel = new ControlPanel(data, workspace);

        //make panels
        window = new ScanFrame(controlPanel);
        window.setTitle("Digitization : #Data="+nb+" : dt="+duration+"(ms)");
        window.setAlwaysOnTop(true);
        window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        window.setSize(ChartConfig.FRAME_SIZE);
        window.setLocationRelativeTo(null);

        //set controller
        buildListeners();

        //setting scanTimer
        SessionEndHandler scanListener = new SessionEndHandler(this);
        // scanTimer and counter must both be set before the task is submitted: SessionEndTask
        // starts the scanner with scanTimer, and ScanCounter fills the same AtomeInfo the control
        // panel was built on.
        scanTimer = new ScanTimer(1000L, nb, scanListener);
        
        counter = new ScanCounter(this, data);
        
        scanTimer.addMeasureListener(counter);
        
        //launch scan process and make the end of scan process
        TaskPool.EXECUTOR.submit( new SessionEndTask(this) );
        

    }

    
    /**
     * Needs window and controlPanel, so it runs only after actionPerformed has built both. Each
     * button gets a fresh listener, and several of them open a ConfirmDialog before calling back
     * here.
     */
    private void buildListeners(){
        window.addWindowListener(new WindowCloseHandler(this));
        
        controlPanel.getBreakBox().getDiscardButton().addActionListener(new CancelSessionListener(this));
        controlPanel.getBreakBox().getSaveButton().addActionListener(new AcceptSessionListener(this));
        controlPanel.getBreakBox().getBreakPanel().getNowButton().addActionListener(new BreakSessionListener(this));
        controlPanel.getBreakBox().getBreakPanel().getDelayedButton().addActionListener(new DelaySessionListener(this));
        controlPanel.getRecordingOptions().getSampleView().getButton().addActionListener(new ShowPathListener(this));
    }

   
    ////////////////////          LISTENER DEFINITION         ///////////////////

    
    final void finish(){
        //          cancellation
        //get back the control to TestController, dispose window
        if(window!=null){
            window.dispose();
        }
        // Reached on every exit path: cancelSession, saveAndClose, and a FAILED session end in
        // SessionEndHandler.
        host.onScanClosed();
    }
   
    final void notifyHost(){
        host.onScanStarted();
    }
    
    /**
     * Runs before checkFolder in both acceptSession and breakSession, so the option panel is
     * applied before any atome is built.
     */
    private void applyNameOptions(){
        //suite action scanner
        AcquisitionPanel sp = controlPanel.getRecordingOptions().getAcquisitionPanel();
        sp.getSampleNamePanel().getOptionsPanel().applyToModel();
    }

    
    private void checkFolder(){
        //vérification du dossier
        String path = buildAtome().getSetup().getFolder();
        File f=new File(path);
        // A missing folder pauses the chain on a dialog. Confirming goes to CreateFolderListener,
        // which calls mkdirs and then checkName. Declining passes Defaults.NO_ACTION.
        if(!f.exists()){
            ActionListener al=new CreateFolderListener(this, f);
            String msg = "Warning, The folder you are choosing don't exist :\n"
                    + ""+path
                    + "\nAre you sur you want to create it?";
            new ConfirmDialog(msg, al, Defaults.NO_ACTION);
        }else{
            checkName();
        }
    }
    
    final void checkName(){
        // vérification du nom
        Atome newA = buildAtome();
        String name = newA.getSetup().getName();
        // A name counts as taken if a file already exists at the setup path or, failing that, if
        // any atome in the bralarex list has exactly the same name (String.equals, so case
        // matters); the loop stops at the first match.
        boolean nameTaken=new File(newA.getSetup().getPath()).exists();
        if(!nameTaken){
            for (Iterator<Atome> it = workspace.getBralarex().iterator(); it.hasNext();) {
                Atome atome = it.next();
                if(name.equals(atome.getSetup().getName())){
                    nameTaken=true;
                    break;
                }
            }
        }
        // Confirming the override goes to OverrideListener, which calls saveAndClose; declining
        // passes Defaults.NO_ACTION.
        if(nameTaken){
            ActionListener al=new OverrideListener(this);
            String msg = "Warning, The name you are choosing already exist :\n"
                    + ""+name
                    + "\nAre you sur you want to override it?";
            new ConfirmDialog(msg, al, Defaults.NO_ACTION);
        }else{
            saveAndClose();
        }
    }

    final void saveAndClose(){
        // LoadBralarexAction reads this folder back through getPath.
        workspace.getOptions().setAtomFolder(buildAtome().getSetup().getFolder());
        // The host is told the scan has closed before the atome is built, shown, added to the
        // workspace and written to disk.
        finish();
        saveAtome();
    }
    
    final void breakSession(){
        System.out.println("DiscoveryMat : ScannerController  : sessionBreak");
        // Unlike cancelSession, which calls cancel, this calls stop and then saves the measures
        // gathered so far through the same chain as acceptSession.
        ScannerManager.getInstance().stop();
        applyNameOptions();
        checkFolder();
    }
    
    final void breakAfterDelay(){
        System.out.println("DiscoveryMat : ScannerController  : actionBreakDelaySession");
        controlPanel.getBreakBox().getBreakPanel().setEnabled(false);
        // The cast assumes the spinner model holds an Integer. For a spinner value of 300,
        // BreakDelayListener calls breakSession when the counter reads exactly 300.
        int breakAt=(Integer)controlPanel.getBreakBox().getBreakPanel().getIntervalSpinner().getValue();

        scanTimer.addMeasureListener(new BreakDelayListener(this, breakAt));
            
    }
    
    final void acceptSession() {
        
        System.out.println("DiscoveryMat : ScannerController  : sessionAccept");
        applyNameOptions();
        checkFolder();
    }

    /**
     * Builds a new Atome from the current panel state on every call. checkFolder, checkName,
     * saveAndClose and saveAtome each call it, and only the one built in saveAtome is added to the
     * workspace. As a side effect it also writes the colour scheme into the options.
     */
    private Atome buildAtome(){
        //mise à jour des mesures attomique data+composition+mesures + etc
        AcquisitionPanel sp = controlPanel.getRecordingOptions().getAcquisitionPanel();
        Composition comp = sp.createConditions();
        String sample = sp.getSampleNamePanel().getSampleName();
        NameOptionsPanel nop = sp.getSampleNamePanel().getOptionsPanel();
        ColorScheme cs = controlPanel.getRecordingOptions().getSampleView().getScheme();
        workspace.getOptions().setExtension(cs);
        AtomeInfo atomeData = controlPanel.getSamples();
        String folder = controlPanel.getRecordingOptions().getSampleView().getFile().toString();
        boolean withSolution = nop.isSolution();
        boolean withStain = nop.isStain();
        boolean withTimestamp = nop.isTimestamp();
        
        // The name combines the sample name, the composition's element and stain, the recording
        // date and the three option flags, so changing an option changes the name that checkName
        // tests.
        String name = NameBuilder.build(sample,
        	comp.getElement(), comp.isStain(),atomeData.getDate(),
                withSolution, withStain, withTimestamp, false);
        
        
        DeviceSetup setup = new DeviceSetup(name,folder,cs);
        return new Atome(atomeData, comp, setup);
    }
    
    public void cancelSession() {
        //click sur X et sur cancel
        System.out.println("DiscoveryMat : ScannerController  : sessionCancel");
        // cancel rather than stop, followed by finish with no save, so nothing from this session
        // is stored here.
        ScannerManager.getInstance().cancel();
        finish();

    }

    private void saveAtome() {
        //sauvegarde de l'atome et ajout au workspace
        Atome atome = buildAtome();
        String name = atome.getSetup().getName();
        SaltIconPanel p=new SaltIconPanel(atome);
        JScrollPane jsp=new JScrollPane(p);
        // The view is titled with the atome name and is opened before the save is attempted.
        context.getWorkArea().addView(jsp, name);
        workspace.getBralarex().add(atome);
        context.getNavigator().getTree().refreshBralarex();
        
        
        // run is called directly, so the file is written on the calling thread rather than on
        // TaskPool. A failed save only shows an error, and the atome stays in the workspace list
        // and the tree.
        AtomeSaveTask task = new AtomeSaveTask(atome);
        task.run();
        if (!task.isSaved()) {
            ErrorDialog.show("Fail to save atome\n"+atome.getSetup().getName());
        }

    }
}
