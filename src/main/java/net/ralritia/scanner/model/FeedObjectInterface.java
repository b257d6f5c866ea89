package net.ralritia.scanner.model;

/**
 * Marks the rows of the folder and page feeds: folders, pages and their headers.
 */
public interface FeedObjectInterface {
}
