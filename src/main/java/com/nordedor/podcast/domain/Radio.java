/*
 * Marks a named item as a radio; it adds nothing to Named.
 */
package com.nordedor.podcast.domain;

public class Radio extends Named {
}
