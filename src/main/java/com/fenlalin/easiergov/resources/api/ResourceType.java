package com.fenlalin.easiergov.resources.api;

/**
 * A kind of resource that an analyzer produces.
 */
public interface ResourceType {

    String getTypeName();

}
