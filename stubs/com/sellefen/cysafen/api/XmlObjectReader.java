// Stand-in for the binding library's reader: binds a schema document to Schema, reading it with
// xmlschema-core, which follows imports and includes through the context's resolver.
package com.sellefen.cysafen.api;

import com.sellefen.easyschema10.api.element.Schema;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

import org.apache.ws.commons.schema.XmlSchemaCollection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class XmlObjectReader {

    private final XmlContext context;

    public XmlObjectReader(XmlContext context) {
        this.context = context;
    }

    public <T> T readDocument(Document doc, Class<T> type) throws Exception {
        Element root = doc.getDocumentElement();
        if (!XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(root.getNamespaceURI())
                || !"schema".equals(root.getLocalName())) {
            throw new IllegalArgumentException("Not a schema: " + root.getNodeName());
        }
        XmlSchemaCollection collection = new XmlSchemaCollection();
        collection.setSchemaResolver((namespace, location, base) -> {
            try {
                Source source = context.getURIResolver().resolve(location, base);
                if (source == null) {
                    throw new IllegalStateException("Cannot resolve " + location);
                }
                StringWriter content = new StringWriter();
                TransformerFactory.newInstance().newTransformer()
                        .transform(source, new StreamResult(content));
                InputSource in = new InputSource(new StringReader(content.toString()));
                in.setSystemId(source.getSystemId());
                return in;
            } catch (Exception e) {
                throw new IllegalStateException("Cannot resolve " + location, e);
            }
        });
        return type.cast(new Schema(collection.read(doc, doc.getDocumentURI())));
    }

}
