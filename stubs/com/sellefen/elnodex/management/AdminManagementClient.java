// Stand-in for the ESB node's admin service client. The node itself cannot be had here: its address
// is taken as a base URL (file: or http:) under which each endpoint's additional content lies at
// <address>/<endpoint id>/<content id>. A missing content fails.
package com.sellefen.elnodex.management;

import com.sellefen.easycommons.research.util.dom.DOMUtil;

import elnodex.fenlalin.com.data.management.admin._1.GetAdditionalContent;
import elnodex.fenlalin.com.data.management.admin._1.GetAdditionalContentResponse;

public class AdminManagementClient {

    private final String address;

    public AdminManagementClient(String address) {
        this.address = address;
    }

    public GetAdditionalContentResponse getAdditionalContent(GetAdditionalContent request)
            throws Exception {
        GetAdditionalContentResponse response = new GetAdditionalContentResponse();
        response.setAny(DOMUtil.getInstance().getDocumentBuilderFactory().newDocumentBuilder()
                .parse(address + "/" + request.getResourceIdentifier().getId() + "/"
                        + request.getId())
                .getDocumentElement());
        return response;
    }

}
