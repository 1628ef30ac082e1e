package com.fenlalin.easiergov;

/**
 * Raised when a resource cannot be analysed.
 */
public class GovException extends Exception {

    private static final long serialVersionUID = 1L;

}
