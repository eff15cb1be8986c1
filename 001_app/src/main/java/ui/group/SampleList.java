package ui.group;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import app.model.AppOptions;
import chemistry.Element;
import icons.IconSet;
import model.state.ElementState;
import ui.path.PathField;
import ui.resolve.SplitSource;

/**
 * The name of a test and what was noted for each of its solutions. The table edits the states in
 * place, so getSamples returns them as the user left them.
 */
public class SampleList extends JPanel {

	private PathField nameField;
	private List<ElementState> states;

	/**
	 * The owner and the options are the dialog's; the list itself needs neither.
	 */
	public SampleList(String testName, List<ElementState> states, String title, SplitSource owner, AppOptions options) {
		this.states = states;
		nameField = new PathField(testName, "Name", IconSet.NAME);

		JTable table = new JTable(new StateModel());
		// A cell still being edited when OK is pressed keeps its value.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		JScrollPane scrollPane = new JScrollPane(table);
		// One header and three rows.
		scrollPane.setPreferredSize(new Dimension(600, 4 * table.getRowHeight() + 8));

		setBorder(BorderFactory.createTitledBorder(title));
		setLayout(new BorderLayout());
		add(nameField, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);
	}

	public String getTestName() {
		return nameField.getValue();
	}

	public List<ElementState> getSamples() {
		return states;
	}

	public ElementState getSampleInfo(Element element) {
		for (ElementState state : states) {
			if (state.getElement() == element) {
				return state;
			}
		}
		return null;
	}

	/**
	 * One row per state; every column but the solution writes through the state's setters.
	 */
	private class StateModel extends AbstractTableModel {

		private final String[] columns = { "Solution", "Stain", "Fluctuations", "Time delay", "A", "B", "C" };
		private final Class<?>[] types = { Element.class, Boolean.class, Integer.class, Integer.class,
				Boolean.class, Boolean.class, Boolean.class };

		@Override
		public int getRowCount() {
			return states.size();
		}

		@Override
		public int getColumnCount() {
			return columns.length;
		}

		@Override
		public String getColumnName(int column) {
			return columns[column];
		}

		@Override
		public Class<?> getColumnClass(int column) {
			return types[column];
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return column > 0;
		}

		@Override
		public Object getValueAt(int row, int column) {
			ElementState state = states.get(row);
			switch (column) {
				case 0: return state.getElement();
				case 1: return state.getStain();
				case 2: return state.getFluctuations();
				case 3: return state.getTimeDelay();
				case 4: return state.isFlagA();
				case 5: return state.isFlagB();
				default: return state.isFlagC();
			}
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			ElementState state = states.get(row);
			switch (column) {
				case 1: state.setStain((Boolean) value); break;
				case 2: state.setFluctuations((Integer) value); break;
				case 3: state.setTimeDelay((Integer) value); break;
				case 4: state.setFlagA((Boolean) value); break;
				case 5: state.setFlagB((Boolean) value); break;
				case 6: state.setFlagC((Boolean) value); break;
			}
			fireTableCellUpdated(row, column);
		}
	}
}
