// Stand-in for the commons library's resolver: the href as a class path resource.
package com.sellefen.easycommons.xml.resolver;

import java.net.URL;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;

public class ClasspathURIResolver extends DefaultURIResolver {

    @Override
    public Source resolve(String href, String base) throws TransformerException {
        URL url = Thread.currentThread().getContextClassLoader().getResource(href);
        return url == null ? null : super.resolve(url.toString(), null);
    }

}
