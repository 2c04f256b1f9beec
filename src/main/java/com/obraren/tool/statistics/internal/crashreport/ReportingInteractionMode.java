package com.obraren.tool.statistics.internal.crashreport;

/**
 * How the user learns of a crash report: a notification, or nothing.
 */
public enum ReportingInteractionMode {
    SILENT,
    NOTIFICATION
}
