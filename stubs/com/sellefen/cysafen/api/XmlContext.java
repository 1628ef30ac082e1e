// Stand-in for the binding library's XML context: holds the resolver that reading uses for imports.
package com.sellefen.cysafen.api;

import javax.xml.transform.URIResolver;

public class XmlContext {

    private volatile URIResolver uriResolver;

    public URIResolver getURIResolver() {
        return uriResolver;
    }

    public void setURIResolver(URIResolver uriResolver) {
        this.uriResolver = uriResolver;
    }

}
