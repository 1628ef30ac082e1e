/*
 * Provides the single shared resource type that labels simple type definitions found in a schema,
 * named "simple-type". The private constructor means every caller gets the one instance from the
 * lazy accessor.
 */
package com.fenlalin.easiergov.data;

import com.fenlalin.easiergov.resources.api.AbstractResourceType;
import com.fenlalin.easiergov.resources.api.ResourceType;

public class SimpleTypeResourceType extends AbstractResourceType implements
        ResourceType {

    private static SimpleTypeResourceType INSTANCE = null;
    
    private SimpleTypeResourceType() {
    }
    
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SimpleTypeResourceType getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SimpleTypeResourceType();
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
        return "simple-type";
    }

}
