/*
 * Resolves URIs met while parsing a schema by fetching them from an admin service. Callers
 * register allowed node addresses, then set the current address and endpoint before parsing.
 * resolve looks in the cache for that address first. If nothing is cached and the address is
 * registered, it requests the content, copies the returned element into a new DOM document and
 * caches it. Address and endpoint are plain fields read during resolve, so callers must keep
 * priming and resolving together, as the analyzer does by locking the resolver.
 */
package com.fenlalin.easiergov.data.resolver;

import com.sellefen.easycommons.research.util.dom.DOMUtil;
import com.sellefen.elnodex.management.AdminManagementClient;

import cysafen.elnodex.fenlalin.com.management.model.datatype._1.EJaxbResourceIdentifier;

import elnodex.fenlalin.com.data.management.admin._1.GetAdditionalContent;
import elnodex.fenlalin.com.data.management.admin._1.GetAdditionalContentResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Resolves schema imports by asking the admin service at the current node address for extra
 * content of the current endpoint. Fetched sources are cached per node address and endpoint.
 */
public class EasyESBURIResolver implements URIResolver {

    private static Logger log = Logger.getLogger(EasyESBURIResolver.class
            .getName());

    /**
     * Current node address; while it is null, no fetch or cache lookup happens and every resolve
     * fails.
     */
    private String address;
    /**
     * Endpoint id sent in each request, and part of the cache match; it may be null.
     */
    private String endpoint;
    /**
     * Registered node addresses, kept free of duplicates by addEsbNodeAddress; nothing here
     * removes them.
     */
    private List<String> esbNodeAddress = Collections
            .synchronizedList(new ArrayList<String>());
    /**
     * Replaced by a new client on each fetch and kept only in this field.
     */
    private AdminManagementClient client = null;
    // resolved imports, grouped by node address
    private Map<String, List<LinkEndpointAndSource>> sourceCache = Collections
            .synchronizedMap(new HashMap<String, List<LinkEndpointAndSource>>());

    /**
     * The href is used as the import location as it stands, and base is not used. For example,
     * with "n1" registered, a first request for "a.xsd" on endpoint "e" fetches it and stores it
     * under "n1". A second identical request is served from the cache, while the same href on
     * endpoint "f" fetches again and is appended to the same list.
     */
    @Override
    public Source resolve(String href, String base) throws TransformerException {
        Source s = null;

        String importLocation = href;

        try {
            if (address != null) {
                s = findImportLocationInCache(address,
                                importLocation);

                if (s == null) {
                    // An unregistered address skips the request and leaves s null, so the
                    // exception below is thrown.
                    if (addressIsKnown(address)) {

                        GetAdditionalContent payload = new GetAdditionalContent();
                        // The import location is the id of the additional content requested from
                        // the node.
                        payload.setId(importLocation);
                        EJaxbResourceIdentifier rid = new EJaxbResourceIdentifier();
                        rid.setId(endpoint);
                        // The resource type is fixed to "endpoint", qualifying the endpoint id set
                        // above.
                        rid.setResourceType("endpoint");

                        payload.setResourceIdentifier(rid);

                        client = new AdminManagementClient(
                                address);

                        GetAdditionalContentResponse response = client
                                .getAdditionalContent(payload);

                        Document doc = DOMUtil.getInstance().getDocumentBuilderFactory()
                                .newDocumentBuilder().newDocument();

                        // The response content is cast to an Element, so other content fails here
                        // and is reported through the catch. importNode makes a deep copy so the
                        // node can belong to the new document.
                        doc.appendChild(doc.importNode(
                                (Element) response.getAny(), true));
                        
                        s = new DOMSource(doc);

                        List<LinkEndpointAndSource> rs = sourceCache
                                .get(address);

                        // The first fetch for an address starts a new list; later fetches append
                        // to the existing one.
                        if (rs == null) {
                            rs = new ArrayList<LinkEndpointAndSource>();
                        }
                        rs.add(new LinkEndpointAndSource(importLocation,
                                endpoint, s));

                        sourceCache.put(address, rs);
                    }
                }
            }

            // Reached with s still null when the address is null or not registered.
            if (s == null) {
                throw new TransformerException(
                        "Impossible to get: " + importLocation
                                + " on endpoint :" + endpoint + " on node : "
                                + address);
            }
        } catch (Throwable e) {

            // Every failure, including the exception thrown just above, is logged and rethrown as
            // a new TransformerException with the same message. The original is only printed, not
            // attached as a cause.
            log.warning("Impossible to get: " + importLocation
                    + " on endpoint :" + endpoint + " on node : "
                    + address);
            e.printStackTrace();
            throw new TransformerException(
                    "Impossible to get: " + importLocation
                            + " on endpoint :" + endpoint + " on node : "
                            + address);
        }

        return s;
    }

    /**
     * Searches only the list stored for the given node; it returns null when that node has no list
     * or nothing matches.
     */
    private Source findImportLocationInCache(String addressNode,
            String importLocation) {
        Source s = null;
        List<LinkEndpointAndSource> links = sourceCache.get(addressNode);

        if (links != null) {
            for (LinkEndpointAndSource link : links) {

                // Matches on import location and endpoint; the first match wins.
                if (link.getImportLocation().equals(importLocation)
                        && Objects.equals(link.getEndpoint(), endpoint)) {
                    s = link.getSource();
                    break;
                }
            }
        }
        return s;
    }

    /**
     * Linear scan with exact string comparison, so addresses that differ only in a trailing slash
     * count as different nodes.
     */
    private boolean addressIsKnown(String address) {
        boolean res = false;

        for (String node : esbNodeAddress) {
            if (node.equals(address)) {
                res = true;
                break;
            }
        }

        return res;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Adds the node only when no equal string is already registered.
     */
    public void addEsbNodeAddress(String node) {
        if (!addressIsKnown(node)) {
            this.esbNodeAddress.add(node);
        }
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * One cached import: where it was asked for, for which endpoint, and the Source that was
     * fetched.
     */
    class LinkEndpointAndSource {
        private String endpoint;
        private String importLocation;
        private Source source;

        public LinkEndpointAndSource(String importLocation, String endpoint,
                Source source) {
            this.endpoint = endpoint;
            this.source = source;
            this.importLocation = importLocation;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public Source getSource() {
            return source;
        }

        public void setSource(Source source) {
            this.source = source;
        }

        public String getImportLocation() {
            return importLocation;
        }

        public void setImportLocation(String importLocation) {
            this.importLocation = importLocation;
        }
    }
}
