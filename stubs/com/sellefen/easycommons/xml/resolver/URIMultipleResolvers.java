// Stand-in for the commons library's resolver chain: the first answer of the resolvers, in turn.
package com.sellefen.easycommons.xml.resolver;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;

public class URIMultipleResolvers implements URIResolver {

    private final URIResolver[] resolvers;

    public URIMultipleResolvers(URIResolver[] resolvers) {
        this.resolvers = resolvers;
    }

    @Override
    public Source resolve(String href, String base) throws TransformerException {
        for (URIResolver resolver : resolvers) {
            try {
                Source source = resolver.resolve(href, base);
                if (source != null) {
                    return source;
                }
            } catch (TransformerException e) {
                // passes to the next resolver
            }
        }
        return null;
    }

}
