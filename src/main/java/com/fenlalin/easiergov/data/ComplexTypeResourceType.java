/*
 * Provides the single shared resource type that labels complex type definitions found in a schema,
 * named "complex-type". The private constructor means every caller gets the one instance from the
 * lazy accessor.
 */
package com.fenlalin.easiergov.data;

import com.fenlalin.easiergov.resources.api.AbstractResourceType;
import com.fenlalin.easiergov.resources.api.ResourceType;

public class ComplexTypeResourceType extends AbstractResourceType implements
        ResourceType {

    private static ComplexTypeResourceType INSTANCE = null;
    
    private ComplexTypeResourceType() {
    }
    
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ComplexTypeResourceType getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ComplexTypeResourceType();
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
        return "complex-type";
    }

}
