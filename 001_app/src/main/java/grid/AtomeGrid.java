package grid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Lays charts out in a grid, row by row. Spacing is the gap between cells and around the grid,
 * padding the smallest side of a cell in pixels. The grid grows by rows when the items do not
 * fit; empty slots are skipped.
 */
public class AtomeGrid extends JPanel {

	public AtomeGrid(int columns, int rows, int spacing, int padding, JComponent[] items) {
		int count = 0;
		for (JComponent item : items) {
			if (item != null) {
				count++;
			}
		}
		int needed = (count + columns - 1) / columns;
		setLayout(new GridLayout(Math.max(rows, needed), columns, spacing, spacing));
		setBorder(BorderFactory.createEmptyBorder(spacing, spacing, spacing, spacing));
		setBackground(Color.BLACK);
		for (JComponent item : items) {
			if (item != null) {
				Dimension size = item.getPreferredSize();
				item.setPreferredSize(new Dimension(Math.max(size.width, padding), Math.max(size.height, padding)));
				add(item);
			}
		}
	}
}
