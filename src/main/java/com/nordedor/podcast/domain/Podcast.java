/*
 * Marks a named item as a podcast; it adds nothing to Named.
 */
package com.nordedor.podcast.domain;

public class Podcast extends Named {
}
