package com.fenlalin.easiergov.resources.api;

import com.fenlalin.easiergov.GovException;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * Turns documents handed in by the host into resources.
 */
public interface ResourceAnalyzerService {

    List<ResourceType> getTypes();

    List<Resource> analyse(Document doc, Map<String, Object> metadata)
            throws GovException;

    List<Resource> postAnalyse(Resource resource) throws GovException;

}
