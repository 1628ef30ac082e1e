// Stand-in for the ESB admin service's response: the additional content's root element.
package elnodex.fenlalin.com.data.management.admin._1;

public class GetAdditionalContentResponse {

    private Object any;

    public Object getAny() {
        return any;
    }

    public void setAny(Object any) {
        this.any = any;
    }

}
