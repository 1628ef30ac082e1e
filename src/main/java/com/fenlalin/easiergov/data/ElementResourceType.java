/*
 * Provides the single shared resource type that labels top-level elements found in a schema, named
 * "element". The private constructor means every caller gets the one instance from the lazy
 * accessor.
 */
package com.fenlalin.easiergov.data;

import com.fenlalin.easiergov.resources.api.AbstractResourceType;
import com.fenlalin.easiergov.resources.api.ResourceType;

public class ElementResourceType extends AbstractResourceType implements
        ResourceType {

    private static ElementResourceType INSTANCE = null;
    
    private ElementResourceType() {
    }
    
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ElementResourceType getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ElementResourceType();
        }
        return INSTANCE;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.fenlalin.easiergov.resources.api.ResourceType#getTypeName()
     */
    @Override
    public String getTypeName() {
        return "element";
    }

}
