package com.cyrotec.app.internet.stag;

/** A page on whose behalf requests are made (the screens implement it). */
public interface IStagPage {
}
