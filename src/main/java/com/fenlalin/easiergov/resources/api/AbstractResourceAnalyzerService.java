package com.fenlalin.easiergov.resources.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the resource types that an analyzer declares; subclasses fill the list in their
 * constructor.
 */
public abstract class AbstractResourceAnalyzerService implements
        ResourceAnalyzerService {

    protected List<ResourceType> types = new ArrayList<ResourceType>();

    @Override
    public List<ResourceType> getTypes() {
        return types;
    }

}
