/*
 * Telemetry kinds for the options; AppOptions defaults to YOCTO.
 */
package app.model;

public enum TelemetryType {
    SIMULATION, METRIX, WEBCAM, YOCTO
}
