/*
 * Tests the schema analyzer by parsing small schema documents, most built inline with target
 * namespace urn:t, and comparing a text form of the resources it returns. The checks cover the
 * order of resources by kind, resolving imports by URL, by class path and from an ESB node's
 * endpoint, the empty result for input that cannot be analysed, the clearing of the endpoint
 * between calls, and postAnalyse. The node helper builds the metadata map the analyzer reads, with
 * the /node test resource folder as the node address.
 */
package com.fenlalin.easiergov.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenlalin.easiergov.resources.api.Resource;
import com.fenlalin.easiergov.resources.api.ResourceType;
import com.sellefen.easycommons.research.util.dom.DOMUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class SchemaResourceAnalyzerServiceImplTest {

    /**
     * URL text of the /node class path folder; it is the address and the only entry of esbNodes,
     * so an address must equal it exactly to count as a node.
     */
    private static final String NODE = SchemaResourceAnalyzerServiceImplTest.class
            .getResource("/node").toString();

    /**
     * JUnit 4 creates a new test instance for each test method, so any state the analyzer carries
     * between calls is seen only within one test.
     */
    private final SchemaResourceAnalyzerServiceImpl analyzer =
            new SchemaResourceAnalyzerServiceImpl();

    @Test
    public void analysesEachTopLevelDeclarationInItsOrder() throws Exception {
        List<Resource> resources = analyse("<xs:complexType name='C'/><xs:element name='e1'/>"
                + "<xs:simpleType name='S'><xs:restriction base='xs:string'/></xs:simpleType>"
                + "<xs:element name='e2'/>", null);

        // Resources come grouped by kind, elements, then simple types, then complex types, each
        // group in document order: C is first in the source but last here.
        assertEquals("[element {urn:t}e1, element {urn:t}e2, simple-type {urn:t}S, "
                + "complex-type {urn:t}C]", describe(resources));
        assertNotNull(resources.get(0).getSchema());
        List<String> types = new ArrayList<String>();
        for (ResourceType type : analyzer.getTypes()) {
            types.add(type.getTypeName());
        }
        // The declared types come in another order than the returned resources, so that order does
        // not follow getTypes.
        assertEquals("[simple-type, complex-type, element]", types.toString());
    }

    @Test
    public void resolvesImportsNextToTheSchemaAndOnTheClassPath() throws Exception {
        // Parsing from the resource URL gives the document a URI, so a relative schemaLocation can
        // be resolved next to main.xsd.
        Document next = DOMUtil.getInstance().getDocumentBuilderFactory().newDocumentBuilder()
                .parse(getClass().getResource("/next/main.xsd").toString());
        assertEquals("[element {urn:next}main]",
                describe(analyzer.analyse(next, new HashMap<String, Object>())));

        // An inline document has no URI, so next/types.xsd can only be found as a class path
        // resource.
        assertEquals("[element {urn:t}e]", describe(analyse(
                "<xs:import namespace='urn:types' schemaLocation='next/types.xsd'/>"
                        + "<xs:element name='e'/>", new HashMap<String, Object>())));
    }

    @Test
    public void resolvesImportsFromTheEndpointOfAnEsbNode() throws Exception {
        // each endpoint of the node has its own common.xsd, of its own namespace
        for (String endpoint : new String[] { "ep1", "ep2", "ep1" }) {
            // ep1 comes again after ep2 to check that each call uses its own resourceId and not
            // the one left by the previous call.
            assertEquals("[element {urn:t}e]",
                    describe(analyse(importCommon(endpoint), node(NODE, endpoint))));
        }
    }

    @Test
    public void refusesWhatCannotBeAnalysed() throws Exception {
        // A root that is not xs:schema gives an empty list, not a GovException.
        assertTrue(analyzer.analyse(parse("<order/>"), null).isEmpty());

        // no URL, class path resource or node gives it
        assertTrue(analyse(importCommon("ep1"), new HashMap<String, Object>()).isEmpty());

        // the node holds it, but its address is not one of the ESB nodes
        assertTrue(analyse(importCommon("ep1"), node(NODE + "/", "ep1")).isEmpty());
    }

    @Test
    public void clearsTheEndpointAfterAFailedCall() throws Exception {
        // missing.xsd exists neither next to the document, on the class path nor under the
        // endpoint, so the result is empty.
        assertTrue(analyse("<xs:import schemaLocation='missing.xsd'/>", node(NODE, "ep1"))
                .isEmpty());

        // resourceId is null here, so the call must not reuse ep1 from the failed call before and
        // finds nothing.
        assertTrue(analyse(importCommon("ep1"), node(NODE, null)).isEmpty());
    }

    @Test
    public void postAnalyseGivesNoFurtherResources() throws Exception {
        // The single element e gives one resource, for which postAnalyse must give nothing
        // further.
        Resource resource = analyse("<xs:element name='e'/>", null).get(0);

        assertTrue(analyzer.postAnalyse(resource).isEmpty());
    }

    /**
     * Wraps declarations in an xs:schema of namespace urn:t, so every name comes out as
     * {urn:t}local; metadata may be null.
     */
    private List<Resource> analyse(String declarations, Map<String, Object> metadata)
            throws Exception {
        String schema = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' "
                + "targetNamespace='urn:t'>" + declarations + "</xs:schema>";
        return analyzer.analyse(parse(schema), metadata);
    }

    /**
     * Parsing from a StringReader sets no system id, so the document has no URI to resolve
     * against.
     */
    private static Document parse(String xml) throws Exception {
        return DOMUtil.getInstance().getDocumentBuilderFactory().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml)));
    }

    /**
     * Only the namespace changes with the endpoint; schemaLocation is always common.xsd, so which
     * file is read depends on the endpoint given in metadata.
     */
    private static String importCommon(String endpoint) {
        return "<xs:import namespace='urn:" + endpoint + "' schemaLocation='common.xsd'/>"
                + "<xs:element name='e'/>";
    }

    /**
     * esbNodes always holds NODE alone, whatever address is given, so another address tests the
     * membership check; endpoint may be null.
     */
    private static Map<String, Object> node(String address, String endpoint) {
        Map<String, Object> metadata = new HashMap<String, Object>();
        metadata.put("address", address);
        metadata.put("esbNodes", Collections.singletonList(NODE));
        metadata.put("resourceId", endpoint);
        return metadata;
    }

    /**
     * QName.toString gives {namespace}local, so each entry reads as "element {urn:t}e", in list
     * order, and the assertions check that order too.
     */
    private static String describe(List<Resource> resources) {
        List<String> lines = new ArrayList<String>();
        for (Resource resource : resources) {
            lines.add(resource.getType().getTypeName() + " " + resource.getQName());
        }
        return lines.toString();
    }

}
