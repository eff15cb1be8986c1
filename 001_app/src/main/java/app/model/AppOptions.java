/*
 * Keeps the application's options in one shared instance backed by user preferences for this
 * package. The first getInstance call loads every field from the preferences store, using a
 * default for each key not yet stored, and prints the result. Each setter changes one field and
 * then writes all fields back through savePreferences, so the store mirrors the whole object after
 * every change. The webcam name has only a getter, so it keeps the value it was loaded with.
 */
package app.model;

import java.io.File;
import java.util.prefs.Preferences;

import colors.ColorScheme;

public class AppOptions {
	private int keepMatchingCount;
	private int magasinGridSize;
	private int matchingGridSize;
	private int minBlockSize;
	
	private String atomFolder;
	private String obsaliaFolder;
	private String compositionFolder;
	
	private boolean timeStampName;
	private boolean tacheName;
	private boolean sizeName;
	private boolean revelateurName;
	
	/**
	 * The telemetry type is stored under key telemetreType and always holds a valid constant after
	 * loading, because unknown names fall back to the default.
	 */
	private TelemetryType telemetryType;
	/**
	 * The extension is a ColorScheme stored under key extension.
	 */
	private ColorScheme extension;

	private String webcamName;

	/**
	 * The instance is created lazily by getInstance and then reused.
	 */
	private static AppOptions instance;

	private static final Preferences preferences = Preferences.userNodeForPackage(AppOptions.class);
	/**
	 * The default folders are subfolders of DiscoveryMat in the user's home directory, joined with
	 * the platform separator.
	 */
	private static final String baseFolder = System.getProperty("user.home") + File.separator + "DiscoveryMat";
	private static final String atomsFolder = baseFolder + File.separator + "Bralarex";
	private static final String alloysFolder = baseFolder + File.separator + "Alliages";
	private static final String mystersFolder = baseFolder + File.separator + "Mysters";
	/**
	 * These defaults apply only when the matching key is absent from the store.
	 */
	private static final TelemetryType defaultTelemetry = TelemetryType.YOCTO;
	private static final ColorScheme defaultExtension = ColorScheme.xls;

	/**
	 * The constructor is private, so getInstance is the only way to create the object.
	 */
	private AppOptions() {
		this.loadPreferences();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Options [nbKeepMatching=");
		builder.append(keepMatchingCount);
		builder.append(", nGridMagasin=");
		builder.append(magasinGridSize);
		builder.append(", nGridMatching=");
		builder.append(matchingGridSize);
		builder.append(", dimBlocMin=");
		builder.append(minBlockSize);
		builder.append(", lastFolderAtome=");
		builder.append(atomFolder);
		builder.append(", lastFolderObsalia=");
		builder.append(obsaliaFolder);
		builder.append(", lastFolderComposition=");
		builder.append(compositionFolder);
		builder.append(", isTimeStampName=");
		builder.append(timeStampName);
		builder.append(", isTacheName=");
		builder.append(tacheName);
		builder.append(", isSizeName=");
		builder.append(sizeName);
		builder.append(", telemetreType=");
		builder.append(telemetryType.name());
		builder.append(", nameWebcam=");
		builder.append(webcamName);
		builder.append("]\n");
		return builder.toString();
	}

	/**
	 * Each setter saves all fields, not only the one it changed.
	 */
	public void setKeepMatchingCount(int keepMatchingCount) {
		this.keepMatchingCount = keepMatchingCount;
		this.savePreferences();
	}

	public void setMagasinGridSize(int magasinGridSize) {
		this.magasinGridSize = magasinGridSize;
		this.savePreferences();
	}

	public void setMatchingGridSize(int matchingGridSize) {
		this.matchingGridSize = matchingGridSize;
		this.savePreferences();
	}

	public void setMinBlockSize(int minBlockSize) {
		this.minBlockSize = minBlockSize;
		this.savePreferences();
	}

	public void setTelemetryType(TelemetryType telemetryType) {
		this.telemetryType = telemetryType;
		this.savePreferences();
	}

	public void setAtomFolder(String atomFolder) {
		this.atomFolder = atomFolder;
		this.savePreferences();
	}

	public void setObsaliaFolder(String obsaliaFolder) {
		this.obsaliaFolder = obsaliaFolder;
		this.savePreferences();
	}

	public void setCompositionFolder(String compositionFolder) {
		this.compositionFolder = compositionFolder;
		this.savePreferences();
	}

	public void setTimeStampName(boolean timeStampName) {
		this.timeStampName = timeStampName;
		this.savePreferences();
	}

	public void setTacheName(boolean tacheName) {
		this.tacheName = tacheName;
		this.savePreferences();
	}

	public void setSizeName(boolean doAddSize) {
		this.sizeName = doAddSize;
		this.savePreferences();
	}

	public void setRevelateurName(boolean revelateurName) {
		this.revelateurName = revelateurName;
		this.savePreferences();
	}

	public void setExtension(ColorScheme extension) {
		this.extension = extension;
		this.savePreferences();
	}

	public String getWebcamName() {
		return webcamName;
	}

	public int getKeepMatchingCount() {
		return keepMatchingCount;
	}

	public int getMagasinGridSize() {
		return magasinGridSize;
	}

	public int getMatchingGridSize() {
		return matchingGridSize;
	}

	public int getMinBlockSize() {
		return minBlockSize;
	}

	public String getAtomFolder() {
		return atomFolder;
	}

	public String getObsaliaFolder() {
		return obsaliaFolder;
	}

	public String getCompositionFolder() {
		return compositionFolder;
	}

	public ColorScheme getExtension() {
		return extension;
	}

	public TelemetryType getTelemetryType() {
		return telemetryType;
	}

	public boolean isTimeStampName() {
		return timeStampName;
	}

	public boolean isTacheName() {
		return tacheName;
	}

	public boolean isSizeName() {
		return sizeName;
	}

	public boolean isRevelateurName() {
		return revelateurName;
	}

	/**
	 * Being synchronized, concurrent first calls still create only one instance.
	 */
	public static synchronized AppOptions getInstance() {
		if (instance == null) {
			instance = new AppOptions();
		}
		return instance;
	}

	private void loadPreferences() {
		// Each getter call supplies the default for a missing key, for example 3 matches kept and
		// a 4 grid when nothing is stored yet.
		keepMatchingCount = preferences.getInt("nbKeepMatching", 3);
		magasinGridSize = preferences.getInt("nGridMagasin", 4);
		matchingGridSize = preferences.getInt("nGridMatching", 1);
		minBlockSize = preferences.getInt("dimBlocMin", 400);
		compositionFolder = preferences.get("lastFolderComposition", alloysFolder);
		obsaliaFolder = preferences.get("lastFolderObsalia", mystersFolder);
		atomFolder = preferences.get("lastFolderAtome", atomsFolder);
		timeStampName = preferences.getBoolean("isTimeStampName", true);
		tacheName = preferences.getBoolean("isTacheName", false);
		sizeName = preferences.getBoolean("isSizeName", true);
		revelateurName = preferences.getBoolean("isRevelateurName", true);
		String extName = preferences.get("extension", defaultExtension.name());
		// Unlike the telemetry type below, this lookup is not caught, so an unknown stored name
		// makes valueOf throw IllegalArgumentException out of getInstance.
		extension = ColorScheme.valueOf(extName);
		// The webcam name defaults to an empty string when no value is stored.
		webcamName = preferences.get("nameWebcam", "");
		String telemetreStr = preferences.get("telemetreType", defaultTelemetry.name());

		// an unknown stored value falls back to the default type
		try {
			telemetryType = TelemetryType.valueOf(telemetreStr);
		} catch (Exception e) {
			telemetryType = defaultTelemetry;
		}

		// The options are printed once here and again after every setter through savePreferences.
		System.out.print(this);
	}

	private void savePreferences() {
		preferences.putInt("nbKeepMatching", keepMatchingCount);
		preferences.putInt("nGridMagasin", magasinGridSize);
		preferences.putInt("nGridMatching", matchingGridSize);
		preferences.putInt("dimBlocMin", minBlockSize);
		// Preferences.put throws NullPointerException for a null value, so a folder setter given
		// null fails here after its field has already changed.
		preferences.put("lastFolderComposition", compositionFolder);
		preferences.put("lastFolderObsalia", obsaliaFolder);
		preferences.put("lastFolderAtome", atomFolder);
		preferences.putBoolean("isTimeStampName", timeStampName);
		preferences.putBoolean("isTacheName", tacheName);
		preferences.putBoolean("isSizeName", sizeName);
		preferences.putBoolean("isRevelateurName", revelateurName);
		preferences.put("extension", extension.name());
		preferences.put("telemetreType", telemetryType.name());
		preferences.put("nameWebcam", webcamName);

		System.out.print(this);
	}
}
