// Stand-in for the ESB admin service's resource identifier: a resource id and its type.
package cysafen.elnodex.fenlalin.com.management.model.datatype._1;

public class EJaxbResourceIdentifier {

    private String id;
    private String resourceType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

}
