package com.fenlalin.easiergov.example;

import com.fenlalin.easiergov.data.SchemaResourceAnalyzerServiceImpl;
import com.fenlalin.easiergov.resources.api.Resource;
import com.sellefen.easycommons.research.util.dom.DOMUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * Does the host's part: analyses the schema file named by the first argument and prints each
 * resource's type name and QName. An optional ESB node address and endpoint follow it.
 */
public class AnalyseSchemaExample {

    public static void main(String[] args) throws Exception {
        Document doc = DOMUtil.getInstance().getDocumentBuilderFactory()
                .newDocumentBuilder().parse(new File(args[0]));

        Map<String, Object> metadata = new HashMap<String, Object>();
        if (args.length > 1) {
            metadata.put("address", args[1]);
            metadata.put("esbNodes", Collections.singletonList(args[1]));
        }
        if (args.length > 2) {
            metadata.put("resourceId", args[2]);
        }

        for (Resource resource : new SchemaResourceAnalyzerServiceImpl().analyse(doc, metadata)) {
            System.out.println(resource.getType().getTypeName() + " " + resource.getQName());
        }
    }

}
