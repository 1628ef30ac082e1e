// Stand-in for the ESB admin service's request: the additional content id of a resource.
package elnodex.fenlalin.com.data.management.admin._1;

import cysafen.elnodex.fenlalin.com.management.model.datatype._1.EJaxbResourceIdentifier;

public class GetAdditionalContent {

    private String id;
    private EJaxbResourceIdentifier resourceIdentifier;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public EJaxbResourceIdentifier getResourceIdentifier() {
        return resourceIdentifier;
    }

    public void setResourceIdentifier(EJaxbResourceIdentifier resourceIdentifier) {
        this.resourceIdentifier = resourceIdentifier;
    }

}
