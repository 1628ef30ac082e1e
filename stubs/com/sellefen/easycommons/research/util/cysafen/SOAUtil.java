// Stand-in for the binding library's entry point: one XML context per framework, and readers of it.
package com.sellefen.easycommons.research.util.cysafen;

import com.sellefen.cysafen.api.XmlContext;
import com.sellefen.cysafen.api.XmlObjectReader;
import com.sellefen.easiergov.contant.EasierGOVFramework;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class SOAUtil {

    private static final SOAUtil INSTANCE = new SOAUtil();

    private final Map<EasierGOVFramework, XmlContext> contexts = new ConcurrentHashMap<>();

    public static SOAUtil getInstance() {
        return INSTANCE;
    }

    public XmlContext getXmlContext(EasierGOVFramework framework) {
        return contexts.computeIfAbsent(framework, f -> new XmlContext());
    }

    public Supplier<XmlObjectReader> getReader(EasierGOVFramework framework) {
        return () -> new XmlObjectReader(getXmlContext(framework));
    }

}
