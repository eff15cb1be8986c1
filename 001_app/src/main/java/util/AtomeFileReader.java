package util;

import alloy.AlloyList;
import alloy.AtomeElement;
import app.data.Composition;
import atome.AtomeInfo;
import atoms.Atome;
import chemistry.Element;
import colors.ColorScheme;
import core.Context;
import device.DeviceSetup;
import model.state.ElementState;
import model.state.Result;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the files the program writes: the elements of a composition, atoms, tests and library
 * compositions. A file's name gives the item's name, its folder and extension give folder and
 * format.
 */
public class AtomeFileReader {

	/**
	 * The elements of a composition: a text file with one "symbol percent" a line, blank lines
	 * skipped.
	 */
	public static List<AtomeElement> read(String path) throws IOException {
		List<AtomeElement> elements = new ArrayList<>();
		for (String line : Files.readAllLines(Path.of(path))) {
			if (!line.isBlank()) {
				String[] parts = line.trim().split("\\s+");
				elements.add(new AtomeElement(parts[0], Float.parseFloat(parts[1])));
			}
		}
		return elements;
	}

	public static Atome readAtome(File file) throws Exception {
		DeviceSetup setup = setupOf(file);
		Map<String, String[]> reaction = readReactions(file, setup.getColorScheme()).getFirst();
		AtomeInfo info = new AtomeInfo(potentials(reaction), Integer.parseInt(reaction.get("dt_ms")[0]));
		Composition salt = new Composition(Element.valueOf(reaction.get("Solution")[0]),
				Boolean.parseBoolean(reaction.get("Stain")[0]));
		return new Atome(info, salt, setup);
	}

	public static Context readTest(File file) throws Exception {
		DeviceSetup setup = setupOf(file);
		Result[] results = new Result[Element.count()];
		for (Map<String, String[]> reaction : readReactions(file, setup.getColorScheme())) {
			Element element = Element.valueOf(reaction.get("Solution")[0]);
			ElementState state = new ElementState(element, Boolean.parseBoolean(reaction.get("Stain")[0]),
					Integer.parseInt(reaction.get("Fluctuations")[0]), Integer.parseInt(reaction.get("TimeDelay")[0]));
			results[element.index() - 1] = new Result(potentials(reaction), state);
		}
		return new Context(results[0], results[1], results[2], setup);
	}

	/**
	 * The element list is not in the file: a composition read back has none.
	 */
	public static AlloyList readComposition(File file) throws Exception {
		return new AlloyList(readTest(file), new ArrayList<>());
	}

	private static DeviceSetup setupOf(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return new DeviceSetup(name.substring(0, dot), file.getParent(), ColorScheme.valueOf(name.substring(dot + 1)));
	}

	private static float[] potentials(Map<String, String[]> reaction) {
		String[] texts = reaction.get("Potentials_mv");
		float[] values = new float[texts.length];
		for (int i = 0; i < texts.length; i++) {
			values[i] = Float.parseFloat(texts[i]);
		}
		return values;
	}

	/**
	 * Each Reaction block (xml) or sheet (xls) as its fields, each field with its values as text.
	 */
	private static List<Map<String, String[]>> readReactions(File file, ColorScheme scheme) throws Exception {
		List<Map<String, String[]>> reactions = new ArrayList<>();
		if (scheme == ColorScheme.xml) {
			NodeList blocks = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
					.getElementsByTagName("Reaction");
			for (int i = 0; i < blocks.getLength(); i++) {
				Map<String, String[]> fields = new HashMap<>();
				for (Node field = blocks.item(i).getFirstChild(); field != null; field = field.getNextSibling()) {
					if (field.getNodeType() == Node.ELEMENT_NODE) {
						fields.put(field.getNodeName(), field.getTextContent().trim().split(" "));
					}
				}
				reactions.add(fields);
			}
		} else {
			try (InputStream in = new FileInputStream(file); HSSFWorkbook workbook = new HSSFWorkbook(in)) {
				for (Sheet sheet : workbook) {
					Map<String, String[]> fields = new HashMap<>();
					for (Cell name : sheet.getRow(0)) {
						List<String> values = new ArrayList<>();
						for (int r = 1; r <= sheet.getLastRowNum(); r++) {
							Cell cell = sheet.getRow(r).getCell(name.getColumnIndex());
							if (cell != null) {
								values.add(text(cell));
							}
						}
						fields.put(name.getStringCellValue(), values.toArray(new String[0]));
					}
					reactions.add(fields);
				}
			}
		}
		return reactions;
	}

	/**
	 * Whole numbers come back without a decimal part, so they read as int as well as float.
	 */
	private static String text(Cell cell) {
		return switch (cell.getCellType()) {
		case NUMERIC -> {
			double value = cell.getNumericCellValue();
			yield value == (int) value ? String.valueOf((int) value) : String.valueOf((float) value);
		}
		case BOOLEAN -> String.valueOf(cell.getBooleanCellValue());
		default -> cell.getStringCellValue();
		};
	}
}
