package colors;

/**
 * The file format items are saved in; the constant name is the file extension.
 */
public enum ColorScheme {
	xml, xls
}
