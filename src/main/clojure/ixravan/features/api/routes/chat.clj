;; Chat routes of the AI assistant under /chat: a chat message goes to the configured language model
;; (POST <llm-url>/v1/chat/completions) with the MCP servers and the caller's auth token, and the MCP
;; server's prompts are listed and fetched (JSON-RPC 2.0 POST to <mcp-url>).
(ns ixravan.features.api.routes.chat
  "Chat REST API routes for the AI assistant.
   Uses Bearer token (PAT) authentication like other REST API routes.
   The frontend passes the auth-token which is used for MCP server calls."
  (:require [cheshire.core :as json]
            [clj-http.client :as client]
            [clojure.string :as str]
            [compojure.core :refer [context GET POST]]
            [ixravan.features.util.api :as api]
            [ixravan.util.http :as http]))

;; The chat component carries :llm-config, which both send-chat-message and sub-routes read.
(defn- get-chat-component [system]
  (:ixravan.features.components/chat system))

(defn- normalize-role [role]
  ;; Roles may arrive as strings or keywords, and name accepts both. some-> keeps a nil role nil,
  ;; so it becomes "user". For example, :Assistant gives "assistant".
  (let [role (some-> role name str/lower-case)]
    ;; Any other role (none, "human", "tool") is sent as the user's.
    (if (#{"assistant" "system"} role) role "user")))

(defn- parse-message [message]
  {:role (normalize-role (:role message))
   :content (str (:content message))})

;; Messages are normalized first, so a nil :content becomes "" and is dropped as blank. For
;; example, [{:role "user" :content " "}] yields [], which send-chat-message answers with 400.
(defn- parse-messages [messages]
  (vec (remove (comp str/blank? :content) (map parse-message messages))))

(defn- get-config-value
  "Gets a value from a config map, checking both keyword and string keys."
  ([config k] (get-config-value config k nil))
  ([config k default]
   ;; The keyword key is looked up first. The string key is tried only when the keyword key is
   ;; absent, and the default only when both are absent. With {"model" "m"}, :model gives "m".
   (get config k (get config (name k) default))))

;; Without a configured model, "default" is sent as the model name.
(defn- parse-llm-config [llm-config]
  {:llm-url (get-config-value llm-config :llm-url)
   :mcp-url (get-config-value llm-config :mcp-url)
   :model (get-config-value llm-config :model "default")})

(defn- send-chat-message
  "Handle chat message request. The auth_token for MCP is passed in the request body.
   opts is an optional map that can contain :mcp-config to pass server-specific configuration.
   mcp-config format: {:server-name {:headers {...}}}"
  [system request opts]
  ;; Each :mcp-config entry becomes one server map named from its key. When auth_token is present,
  ;; it sets the Authorization header and replaces any configured one.
  (let [{:keys [llm-url model]} (parse-llm-config (:llm-config (get-chat-component system)))
        {:keys [messages auth_token]} (:params request)
        messages (parse-messages messages)
        servers (for [[server-name {:keys [url headers]}] (:mcp-config opts)]
                  {:name (name server-name)
                   :url url
                   :headers (cond-> (or headers {})
                              auth_token (assoc "Authorization" (str "Bearer " auth_token)))})]
    ;; Empty messages are checked before the model URL, so a request with no usable message gets
    ;; 400 even when no model is configured.
    (cond
      (empty? messages) (http/response {:message "No chat messages"} 400)
      (nil? llm-url) (http/response {:message "No language model is configured"} 503)
      :else
      ;; :throw-exceptions false makes clj-http return error statuses as a map instead of throwing,
      ;; so they reach the status branch below.
      (let [{:keys [status body]} (client/post (str llm-url "/v1/chat/completions")
                                               {:body (json/generate-string {:model model :messages messages :mcp_servers servers})
                                                :content-type :json
                                                :throw-exceptions false})]
        (if (= 200 status)
          ;; The first choice's message goes through parse-message, so the reply follows the same
          ;; role and content rules as incoming messages. Any status other than 200 becomes 502.
          (api/ok {:message (parse-message (get-in (json/parse-string body true) [:choices 0 :message]))})
          (http/response {:message (str "The language model answered " status)} 502))))))

(defn- list-mcp-prompts
  "Handle MCP prompts list request."
  [request opts]
  ;; The first :url found among the configured servers is used, in the map's iteration order.
  (if-let [url (some :url (vals (:mcp-config opts)))]
    (let [{:keys [status body]} (client/post url {:body (json/generate-string {:jsonrpc "2.0" :id 1 :method "prompts/list"})
                                                  :content-type :json
                                                  :headers {"Authorization" (str "Bearer " (get-in request [:params :auth_token]))}
                                                  :throw-exceptions false})
          {:keys [result error]} (when (= 200 status) (json/parse-string body true))]
      (if result
        (api/ok {:prompts (:prompts result)})
        ;; A JSON-RPC error inside a 200 reply is answered with 400 and the server's message. A
        ;; non-200 reply keeps the server's status.
        (http/response {:message (or (:message error) (str "The MCP server answered " status))} (if error 400 status))))
    (http/response {:message "No MCP server is configured"} 503)))

(defn- get-mcp-prompt
  "Handle MCP prompt get request."
  [request prompt-name opts]
  (if-let [url (some :url (vals (:mcp-config opts)))]
    ;; Every request param besides the token is an argument of the prompt.
    (let [arguments (dissoc (:params request) :auth_token :prompt-name)
          {:keys [status body]} (client/post url {:body (json/generate-string {:jsonrpc "2.0" :id 1 :method "prompts/get"
                                                                               :params {:name prompt-name :arguments arguments}})
                                                  :content-type :json
                                                  :headers {"Authorization" (str "Bearer " (get-in request [:params :auth_token]))}
                                                  :throw-exceptions false})
          {:keys [result error]} (when (= 200 status) (json/parse-string body true))]
      (if result
        ;; The whole JSON-RPC result is returned as the response body.
        (api/ok result)
        (http/response {:message (or (:message error) (str "The MCP server answered " status))} (if error 400 status))))
    (http/response {:message "No MCP server is configured"} 503)))

(defn sub-routes
  "Chat routes at /chat level.
   opts is an optional map that can contain :mcp-config for MCP server configuration."
  ;; Without options, the only MCP server known is the component's own, if one is configured.
  ([system] (sub-routes system {}))
  ([system opts]
   ;; The component's MCP server joins the given ones, so the prompt handlers (no system) know it.
   (let [mcp-url (:mcp-url (parse-llm-config (:llm-config (get-chat-component system))))
         opts (cond-> opts mcp-url (update-in [:mcp-config :ixravan] #(merge {:url mcp-url} %)))]
     (context "/chat" []
       (POST "/messages" request (send-chat-message system request opts))
       (GET "/mcp/prompts" request (list-mcp-prompts request opts))
       (GET "/mcp/prompts/:prompt-name" [prompt-name :as request] (get-mcp-prompt request prompt-name opts))))))
