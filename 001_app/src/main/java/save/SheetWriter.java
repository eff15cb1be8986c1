package save;

import atoms.Atome;
import chemistry.Element;
import core.Context;
import device.DeviceSetup;
import errors.ErrorLog;
import model.state.ElementState;
import model.state.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * The xls format: the fields of the xml files in an Excel sheet, one sheet per reaction named by
 * its solution. Each field is a column, its name in the first row and its values below, since a
 * sheet holds only 256 columns.
 */
public class SheetWriter {

	public static boolean write(Atome atome) {
		HSSFWorkbook workbook = new HSSFWorkbook();
		Sheet sheet = addSheet(workbook, atome.getSalt().getElement());
		addField(sheet, "Stain", atome.getSalt().isStain());
		addPotentials(sheet, atome.getInfo().getValues());
		return save(workbook, atome.getSetup());
	}

	public static boolean write(Context obsalia) {
		HSSFWorkbook workbook = new HSSFWorkbook();
		for (Element element : Element.values()) {
			Result result = obsalia.getContext(element);
			ElementState state = result.getState();
			Sheet sheet = addSheet(workbook, element);
			addField(sheet, "Stain", state.getStain());
			addField(sheet, "Fluctuations", state.getFluctuations());
			addField(sheet, "TimeDelay", state.getTimeDelay());
			addPotentials(sheet, result.getValues());
		}
		return save(workbook, obsalia.getSetup());
	}

	/**
	 * On failure the output is marked invalid, as the xml exporters do.
	 */
	private static boolean save(HSSFWorkbook workbook, DeviceSetup setup) {
		String path = setup.getPath();
		new File(path).getParentFile().mkdirs();
		try (workbook; FileOutputStream out = new FileOutputStream(path)) {
			workbook.write(out);
			return true;
		} catch (IOException e) {
			setup.setValid(false);
			ErrorLog.log("DiscoveryMat : Saveur : " + setup.getName(), e);
			return false;
		}
	}

	/**
	 * A sheet for the reaction in element, with its header row and its row of single values.
	 */
	private static Sheet addSheet(HSSFWorkbook workbook, Element element) {
		Sheet sheet = workbook.createSheet(element.name());
		sheet.createRow(0);
		sheet.createRow(1);
		addField(sheet, "Solution", element.name());
		addField(sheet, "dt_ms", Atome.TEST_DT_MS);
		return sheet;
	}

	private static void addField(Sheet sheet, String field, Object value) {
		Cell cell = sheet.getRow(1).createCell(addColumn(sheet, field));
		if (value instanceof Boolean flag) {
			cell.setCellValue(flag);
		} else if (value instanceof Integer number) {
			cell.setCellValue(number);
		} else {
			cell.setCellValue(value.toString());
		}
	}

	/**
	 * The last column: one potential a row, from the row of single values on.
	 */
	private static void addPotentials(Sheet sheet, float[] values) {
		int column = addColumn(sheet, "Potentials_mv");
		for (int i = 0; i < values.length; i++) {
			Row row = i == 0 ? sheet.getRow(1) : sheet.createRow(i + 1);
			row.createCell(column).setCellValue(values[i]);
		}
	}

	/**
	 * Adds the column field after the last one of the header row and returns its index.
	 */
	private static int addColumn(Sheet sheet, String field) {
		Row header = sheet.getRow(0);
		int column = Math.max(header.getLastCellNum(), 0);
		header.createCell(column).setCellValue(field);
		return column;
	}
}
