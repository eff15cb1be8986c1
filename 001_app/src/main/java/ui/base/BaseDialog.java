package ui.base;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Non-modal window with a content area above OK and Cancel buttons. OK fires the OK listeners,
 * Cancel and closing the window fire the cancel listeners; the window is disposed after either.
 * The listeners get the dialog itself as event source.
 */
public class BaseDialog extends JDialog {

	private	final	List<ActionListener>	okListeners	= new ArrayList<ActionListener>() ;
	private	final	List<ActionListener>	cancelListeners	= new ArrayList<ActionListener>() ;

	private	final	JPanel		contentArea ;
	private	final	JButton		okButton ;
	private	final	JButton		cancelButton ;

	public BaseDialog (Window owner, Component relativeTo, String title, ImageIcon icon, Dimension size)	{

		super (owner, title, ModalityType.MODELESS) ;
		setIconImage (icon.getImage()) ;

		contentArea  = new JPanel (new BorderLayout()) ;
		okButton     = new JButton ("OK") ;
		cancelButton = new JButton ("Cancel") ;
		okButton.addActionListener (event -> confirm()) ;
		cancelButton.addActionListener (event -> cancel()) ;

		JPanel buttons = new JPanel (new FlowLayout (FlowLayout.RIGHT)) ;
		buttons.add (okButton) ;
		buttons.add (cancelButton) ;

		getContentPane().setLayout (new BorderLayout()) ;
		getContentPane().add (contentArea, BorderLayout.CENTER) ;
		getContentPane().add (buttons, BorderLayout.SOUTH) ;
		getRootPane().setDefaultButton (okButton) ;

		// Closing the window is a cancel.
		setDefaultCloseOperation (DO_NOTHING_ON_CLOSE) ;
		addWindowListener (new WindowAdapter() {
			@Override
			public void windowClosing (WindowEvent e)	{
				cancel () ;
			}
		}) ;

		setSize (size) ;
		setLocationRelativeTo (relativeTo) ;

	}

	public void		addContent (JComponent content)		{
		contentArea.add (content, BorderLayout.CENTER) ;
	}

	/**
	 * The OK action.
	 */
	public void		addOkListener (ActionListener listener)	{
		okListeners.add (listener) ;
	}

	/**
	 * The Cancel action, also run when the window is closed.
	 */
	public void		addCancelListener (ActionListener listener)	{
		cancelListeners.add (listener) ;
	}

	public void		display ()		{
		setVisible (true) ;
	}

	private void	confirm ()		{
		fire (okListeners, "OK") ;
		// An OK listener may already have disposed it, or rebuilt it through reload.
		dispose () ;
	}

	private void	cancel ()		{
		fire (cancelListeners, "Cancel") ;
		dispose () ;
	}

	private void	fire (List<ActionListener> listeners, String command)	{
		ActionEvent event = new ActionEvent (this, ActionEvent.ACTION_PERFORMED, command) ;
		for (ActionListener listener : listeners)
			listener.actionPerformed (event) ;
	}
}
