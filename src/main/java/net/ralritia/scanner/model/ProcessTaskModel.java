package net.ralritia.scanner.model;

import java.io.Serializable;

/**
 * Marks a page that came in through an import task.
 */
public class ProcessTaskModel implements Serializable {
}
