package com.fenlalin.easiergov.resources.api;

/**
 * Base class of the resource types; each one names itself through getTypeName.
 */
public abstract class AbstractResourceType implements ResourceType {

}
