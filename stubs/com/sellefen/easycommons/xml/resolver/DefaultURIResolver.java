// Stand-in for the commons library's resolver: the href as a URL against its base, when it opens.
package com.sellefen.easycommons.xml.resolver;

import java.io.IOException;
import java.net.URL;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

public class DefaultURIResolver implements URIResolver {

    @Override
    public Source resolve(String href, String base) throws TransformerException {
        try {
            URL url = new URL(base == null ? null : new URL(base), href);
            return new StreamSource(url.openStream(), url.toString());
        } catch (IOException e) {
            throw new TransformerException(e);
        }
    }

}
