/*
 * Loads the Clojure namespace ixravan.features.api.routes.chat at class initialization, in the
 * same sequence as analytical__init. __init0 builds the constants; load then switches to the
 * namespace, runs its loading function, runs a transaction step unless the namespace is
 * clojure.core, and binds ten vars, setting each one's metadata first. Unlike the analytical
 * loader, it also replaces the Namespace object's own metadata with a doc map right after in-ns,
 * so the loaded namespace carries its documentation.
 */
package ixravan.features.api.routes;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Most fields come in pairs: a var and the metadata map for that var. const__0, const__1, const__3
 * and const__4 are used only for namespace setup.
 */
public class chat__init {
    public static Var const__0;
    /**
     * Namespace symbol carrying a :doc map as its own metadata. in-ns receives it, and
     * Namespace.find uses it to look up the namespace that in-ns created or selected.
     */
    public static AFn const__1;
    /**
     * Holds the same doc map as the metadata on const__1. It is installed on the Namespace itself
     * after in-ns.
     */
    public static AFn const__3;
    public static AFn const__4;
    public static Var const__5;
    public static AFn const__14;
    public static Var const__15;
    public static AFn const__18;
    public static Var const__19;
    public static AFn const__22;
    public static Var const__23;
    public static AFn const__26;
    public static Var const__27;
    public static AFn const__30;
    public static Var const__31;
    public static AFn const__34;
    public static Var const__35;
    public static AFn const__38;
    public static Var const__39;
    public static AFn const__42;
    public static Var const__43;
    public static AFn const__46;
    public static Var const__47;
    public static AFn const__50;

    static {
        // Must come before load, which dereferences every constant field.
        __init0();
        // Thread-binds the current namespace and this class's loader so that in-ns inside load
        // affects only this thread.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.features.api.routes.chat__init").getClassLoader());

        try {
            load();
        } finally {
            // Pops the bindings even when load throws.
            Var.popThreadBindings();
        }

    }

    /**
     * Any throwable from a step below goes through rethrow unwrapped. The static block's finally
     * still pops the bindings.
     */
    public static void load() {
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            ((AReference)Namespace.find((Symbol)const__1)).resetMeta((IPersistentMap)const__3);
            ((IFn)(new chat$loading__6814__auto____115176())).invoke();
            // Symbol.equals ignores metadata and compares namespace part and name. The doc
            // attached to const__1 therefore does not affect this test, and the test fails only
            // for clojure.core.
            if(!((Symbol)const__1).equals(const__4)) {
                LockingTransaction.runInTransaction(new chat$fn__115916());
            }

            // Nine of the ten vars get :private true in their metadata; only sub-routes lacks it.
            Var get_chat_component = const__5;

            get_chat_component.setMeta((IPersistentMap)const__14);
            get_chat_component.bindRoot(new chat$get_chat_component());
            Var normalize_role = const__15;

            normalize_role.setMeta((IPersistentMap)const__18);
            normalize_role.bindRoot(new chat$normalize_role());
            Var parse_message = const__19;

            parse_message.setMeta((IPersistentMap)const__22);
            parse_message.bindRoot(new chat$parse_message());
            Var parse_messages = const__23;

            parse_messages.setMeta((IPersistentMap)const__26);
            parse_messages.bindRoot(new chat$parse_messages());
            Var get_config_value = const__27;

            get_config_value.setMeta((IPersistentMap)const__30);
            // Its metadata declares two arities: (config k) and (config k default).
            get_config_value.bindRoot(new chat$get_config_value());
            Var parse_llm_config = const__31;

            parse_llm_config.setMeta((IPersistentMap)const__34);
            parse_llm_config.bindRoot(new chat$parse_llm_config());
            Var send_chat_message = const__35;

            send_chat_message.setMeta((IPersistentMap)const__38);
            // Declared with a single arity taking system, request and opts.
            send_chat_message.bindRoot(new chat$send_chat_message());
            Var list_mcp_prompts = const__39;

            list_mcp_prompts.setMeta((IPersistentMap)const__42);
            // Unlike the other handlers, its arglists omit system: it takes request and opts.
            // get-mcp-prompt also omits system and adds prompt-name between request and opts.
            list_mcp_prompts.bindRoot(new chat$list_mcp_prompts());
            Var get_mcp_prompt = const__43;

            get_mcp_prompt.setMeta((IPersistentMap)const__46);
            get_mcp_prompt.bindRoot(new chat$get_mcp_prompt());
            Var sub_routes = const__47;

            sub_routes.setMeta((IPersistentMap)const__50);
            // Declared with two arities, (system) and (system opts). It is the only var bound here
            // without the private flag.
            sub_routes.bindRoot(new chat$sub_routes());
        } catch (java.lang.Throwable thrown) {
            // Rethrows the original throwable as is, even a checked one.
            throw rethrow(thrown);
        }
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        // withMeta returns a new symbol carrying the doc map. The symbol's name is unchanged, so
        // in-ns and Namespace.find still resolve the same namespace.
        const__1 = (AFn)((IObj)Symbol.intern((String)null, "ixravan.features.api.routes.chat")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Chat REST API routes for the AI assistant.\n   Uses Bearer token (PAT) authentication like other REST API routes.\n   The frontend passes the auth-token which is used for MCP server calls."));
        // resetMeta installs this map on the Namespace, replacing rather than merging any metadata
        // the namespace already had.
        const__3 = (AFn)RT.map(RT.keyword((String)null, "doc"), "Chat REST API routes for the AI assistant.\n   Uses Bearer token (PAT) authentication like other REST API routes.\n   The frontend passes the auth-token which is used for MCP server calls.");
        const__4 = Symbol.intern((String)null, "clojure.core");
        const__5 = RT.var("ixravan.features.api.routes.chat", "get-chat-component");
        // Metadata map built by RT.map from alternating keys and values: :private true, :arglists
        // as a list holding one vector [system], then the source line, column and file.
        const__14 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"))})), RT.keyword((String)null, "line"), Integer.valueOf(15), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/chat.clj");
        const__15 = RT.var("ixravan.features.api.routes.chat", "normalize-role");
        const__18 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "role"))})), RT.keyword((String)null, "line"), Integer.valueOf(18), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/chat.clj");
        const__19 = RT.var("ixravan.features.api.routes.chat", "parse-message");
        const__22 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "message"))})), RT.keyword((String)null, "line"), Integer.valueOf(23), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/chat.clj");
        const__23 = RT.var("ixravan.features.api.routes.chat", "parse-messages");
        const__26 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "messages"))})), RT.keyword((String)null, "line"), Integer.valueOf(27), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/chat.clj");
        const__27 = RT.var("ixravan.features.api.routes.chat", "get-config-value");
        // The :arglists list holds two vectors, one per arity. The :doc entry sits between
        // :arglists and :line and becomes the var's docstring.
        const__30 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "config"), Symbol.intern((String)null, "k")), Tuple.create(Symbol.intern((String)null, "config"), Symbol.intern((String)null, "k"), Symbol.intern((String)null, "default"))})), RT.keyword((String)null, "doc"), "Gets a value from a config map, checking both keyword and string keys.", RT.keyword((String)null, "line"), Integer.valueOf(30), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/chat.clj");
        const__31 = RT.var("ixravan.features.api.routes.chat", "parse-llm-config");
        const__34 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "llm-config"))})), RT.keyword((String)null, "line"), Integer.valueOf(36), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/chat.clj");
        const__35 = RT.var("ixravan.features.api.routes.chat", "send-chat-message");
        const__38 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "opts"))})), RT.keyword((String)null, "doc"), "Handle chat message request. The auth_token for MCP is passed in the request body.\n   opts is an optional map that can contain :mcp-config to pass server-specific configuration.\n   mcp-config format: {:server-name {:headers {...}}}", RT.keyword((String)null, "line"), Integer.valueOf(47), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/chat.clj");
        const__39 = RT.var("ixravan.features.api.routes.chat", "list-mcp-prompts");
        const__42 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "request"), Symbol.intern((String)null, "opts"))})), RT.keyword((String)null, "doc"), "Handle MCP prompts list request.", RT.keyword((String)null, "line"), Integer.valueOf(66), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/chat.clj");
        const__43 = RT.var("ixravan.features.api.routes.chat", "get-mcp-prompt");
        const__46 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "request"), Symbol.intern((String)null, "prompt-name"), Symbol.intern((String)null, "opts"))})), RT.keyword((String)null, "doc"), "Handle MCP prompt get request.", RT.keyword((String)null, "line"), Integer.valueOf(78), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/chat.clj");
        const__47 = RT.var("ixravan.features.api.routes.chat", "sub-routes");
        // Two vectors in :arglists record the one-argument and two-argument forms of sub-routes.
        // There is no :private entry, so the var stays public.
        const__50 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system")), Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "opts"))})), RT.keyword((String)null, "doc"), "Chat routes at /chat level.\n   opts is an optional map that can contain :mcp-config for MCP server configuration.", RT.keyword((String)null, "line"), Integer.valueOf(92), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/chat.clj");
    }

    /**
     * T is erased at runtime, so the cast never fails and any throwable propagates without being
     * declared. The return type only allows the throw rethrow(...) form in load.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
