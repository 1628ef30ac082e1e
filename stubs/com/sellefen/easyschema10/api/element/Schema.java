// Stand-in for the schema binding: the top-level declarations of one schema document, in order.
package com.sellefen.easyschema10.api.element;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.ws.commons.schema.XmlSchema;
import org.apache.ws.commons.schema.XmlSchemaComplexType;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaSimpleType;

public class Schema {

    private final XmlSchema schema;

    public Schema(XmlSchema schema) {
        this.schema = schema;
    }

    public List<Element> getElements() {
        return items(XmlSchemaElement.class).map(Element::new).collect(Collectors.toList());
    }

    public List<SimpleType> getSimpleTypes() {
        return items(XmlSchemaSimpleType.class).map(SimpleType::new).collect(Collectors.toList());
    }

    public List<ComplexType> getComplexTypes() {
        return items(XmlSchemaComplexType.class).map(ComplexType::new).collect(Collectors.toList());
    }

    private <T> Stream<T> items(Class<T> type) {
        return schema.getItems().stream().filter(type::isInstance).map(type::cast);
    }

}
