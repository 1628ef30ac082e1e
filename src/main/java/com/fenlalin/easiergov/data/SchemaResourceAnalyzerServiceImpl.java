/*
 * Turns a DOM document holding an XML schema into resources, one for each element, simple type and
 * complex type it defines. Each resource is labelled with the matching singleton resource type and
 * linked to the parsed schema. The constructor registers those three types and installs a resolver
 * chain on the shared XML context; the chain ends in one static resolver that every instance
 * shares. Before reading, analyse primes that resolver from the metadata, so imports met during
 * parsing can be fetched from a node. Afterwards it clears the resolver's address and endpoint,
 * and postAnalyse adds nothing more.
 */
package com.fenlalin.easiergov.data;

import com.sellefen.easiergov.contant.EasierGOVFramework;
import com.sellefen.cysafen.api.XmlObjectReader;
import com.sellefen.easycommons.research.util.cysafen.SOAUtil;
import com.sellefen.easycommons.xml.XMLPrettyPrinter;
import com.sellefen.easycommons.xml.resolver.ClasspathURIResolver;
import com.sellefen.easycommons.xml.resolver.DefaultURIResolver;
import com.sellefen.easycommons.xml.resolver.URIMultipleResolvers;
import com.sellefen.easyschema10.api.element.ComplexType;
import com.sellefen.easyschema10.api.element.Element;
import com.sellefen.easyschema10.api.element.Schema;
import com.sellefen.easyschema10.api.element.SimpleType;
import com.fenlalin.easiergov.GovException;
import com.fenlalin.easiergov.data.resolver.EasyESBURIResolver;
import com.fenlalin.easiergov.resources.ResourceImpl;
import com.fenlalin.easiergov.resources.api.AbstractResourceAnalyzerService;
import com.fenlalin.easiergov.resources.api.Resource;
import com.fenlalin.easiergov.resources.api.ResourceAnalyzerService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.transform.URIResolver;

import org.w3c.dom.Document;

public class SchemaResourceAnalyzerServiceImpl extends
        AbstractResourceAnalyzerService implements ResourceAnalyzerService {

    /**
     * Used only to report documents that could not be analysed.
     */
    private static Logger LOG = Logger.getLogger(SchemaResourceAnalyzerServiceImpl.class.getName());

    /**
     * Static, so all instances share one resolver along with its cache and its node list; this is
     * why analyse locks it while priming it and reading.
     */
    private static EasyESBURIResolver resolver = new EasyESBURIResolver();
    
    /**
     * Registers the three kinds of resource this service can produce.
     */
    public SchemaResourceAnalyzerServiceImpl() {
        super();
        types.add(SimpleTypeResourceType.getInstance());
        types.add(ComplexTypeResourceType.getInstance());
        types.add(ElementResourceType.getInstance());
        // The chain holds the default resolver, the classpath resolver and the shared node-backed
        // resolver, which is primed in analyse.
        SOAUtil.getInstance()
                .getXmlContext(EasierGOVFramework.getInstance())
                .setURIResolver(
                        new URIMultipleResolvers(new URIResolver[] {
                                new DefaultURIResolver(),
                                new ClasspathURIResolver(),
                                resolver }));
    }

    /**
     * Resources come out in this order: all elements, then simple types, then complex types. Any
     * Throwable is logged and swallowed, including a bad metadata cast or a parse failure. The
     * caller then gets whatever was added before the failure, possibly an empty list, and never an
     * exception.
     */
    @Override
    public List<Resource> analyse(Document doc, Map<String, Object> metadata)
            throws GovException {

        List<Resource> resources = new ArrayList<Resource>();

        try {
            XmlObjectReader reader = SOAUtil.getInstance()
            .getReader(EasierGOVFramework.getInstance()).get();
            
            Schema def = null;

            // the resolver is shared, so its per-call state is guarded here
            synchronized (resolver) {
                try {
                    // With null metadata, no address or endpoint is set and the node is not asked.
                    if (metadata != null) {
                        // A non-String value under "address" throws ClassCastException, which the
                        // outer catch turns into a warning.
                        resolver.setAddress((String) metadata.get("address"));

                        // The cast is unchecked, so a non-String entry only fails when the loop
                        // below reads it.
                        List<String> esbNodes = (List<String>) metadata
                                .get("esbNodes");
                        // Node addresses build up across calls. Nothing here removes them; a
                        // node already known is not added again.
                        if (esbNodes != null) {
                            for (String node : esbNodes) {
                                resolver.addEsbNodeAddress(node);
                            }
                        }

                        // "resourceId" becomes the endpoint whose additional content is asked for
                        // when an import is resolved.
                        resolver.setEndpoint((String) metadata.get("resourceId"));
                    }

                    System.out.println("read def = \n" + XMLPrettyPrinter.prettyPrint(doc));
                
                    // Parsing runs while the resolver is primed, so any import resolved here sees
                    // this call's address and endpoint.
                    def = reader.readDocument(doc, Schema.class);
                
                    System.out.println("def.getElements() = \n" + def.getElements());

                    // For example, a schema with two elements, one simple type and no complex
                    // types yields three resources, each holding the same parsed schema.
                    for (Element e : def.getElements()) {
                        resources.add(new ResourceImpl(e.inferQName(),
                                ElementResourceType.getInstance(), def));
                    }

                    for (SimpleType st : def.getSimpleTypes()) {
                        resources.add(new ResourceImpl(st.inferQName(),
                                SimpleTypeResourceType.getInstance(), def));
                    }

                    for (ComplexType ct : def.getComplexTypes()) {
                        resources.add(new ResourceImpl(ct.inferQName(),
                                ComplexTypeResourceType.getInstance(), def));
                    }

                } finally {
                    // The address and endpoint are cleared whatever the outcome of reading.
                    resolver.setAddress(null);
                    resolver.setEndpoint(null);
                }
            }
        } catch (Throwable e) {
            // The warning shows the document and the metadata but not the exception that caused
            // it.
            LOG.warning(
                    "Resource cannot be analysed by "
                            + this.getClass().getSimpleName()
                            + ": \n"
                            + XMLPrettyPrinter.prettyPrint(doc)
                            + "\nMetadata = "
                            + metadata);
        }

        return resources;
    }

    /**
     * Always returns a new empty list; schema resources lead to no follow-up resources.
     */
    @Override
    public List<Resource> postAnalyse(Resource resource) throws GovException {
        return new ArrayList<Resource>();
    }

}
