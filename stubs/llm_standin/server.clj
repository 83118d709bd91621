;; Stand-in for the chat's language model and MCP server, which can't be had here. One Jetty
;; server answers both:
;; - POST /v1/chat/completions (OpenAI shape): the reply repeats the last user message, counts its
;;   words and names the MCP servers the request carried.
;; - POST /mcp (MCP JSON-RPC 2.0): prompts/list and prompts/get, whose templates are filled with
;;   the request's arguments; a request without a Bearer token is answered with 401.
;; Chat settings for it: IXRAVAN_LLM_URL=http://localhost:<port>, IXRAVAN_MCP_URL=http://localhost:<port>/mcp
(ns llm-standin.server
  (:require [cheshire.core :as json]
            [clojure.string :as str]
            [ring.adapter.jetty :refer [run-jetty]])
  (:gen-class))

(def ^:private prompts
  {"review-file" {:description "Review the code health of a file"
                  :arguments [{:name "file" :description "Path of the file" :required true}]
                  :template "Review the code health of {{file}} and suggest refactorings."}
   "explain-metric" {:description "Explain an analytics metric"
                     :arguments [{:name "metric" :description "Metric id" :required true}]
                     :template "Explain what the metric {{metric}} measures and how to improve it."}})

(defn- json-response [status body]
  {:status status :headers {"Content-Type" "application/json"} :body (json/generate-string body)})

(defn- completion [{:keys [model messages mcp_servers]}]
  ;; Only the last user message is read, so earlier turns, the system prompt and the model name
  ;; never change the reply, unlike a real model.
  (if-let [text (:content (last (filter #(= "user" (:role %)) messages)))]
    ;; Unlike the OpenAI chat completions API, the answer carries no created time and no usage
    ;; counts.
    (json-response 200 {:id (str "chatcmpl-" (random-uuid))
                        :object "chat.completion"
                        :model model
                        :choices [{:index 0
                                   :finish_reason "stop"
                                   :message {:role "assistant"
                                             :content (str "You said: \"" text "\" ("
                                                           (count (re-seq #"\S+" text)) " words)."
                                                           (when (seq mcp_servers)
                                                             (str " MCP servers: " (str/join ", " (map :name mcp_servers)) ".")))}}]})
    (json-response 400 {:error {:message "No user message"}})))

(defn- prompt [{:keys [name arguments]}]
  (let [{:keys [description template] :as p} (get prompts name)
        missing (remove #(get arguments (keyword (:name %))) (filter :required (:arguments p)))]
    (cond
      (nil? p) {:error {:code -32602 :message (str "Unknown prompt: " name)}}
      (seq missing) {:error {:code -32602 :message (str "Missing required argument: " (:name (first missing)))}}
      :else {:result {:description description
                      :messages [{:role "user"
                                  :content {:type "text"
                                            :text (str/replace template #"\{\{([\w-]+)\}\}"
                                                               #(str (get arguments (keyword (second %)))))}}]}})))

(defn- mcp [request {:keys [id method params]}]
  (if-not (some->> (get-in request [:headers "authorization"]) (re-matches #"(?i)Bearer\s+\S+"))
    (json-response 401 {:error "Bearer token required"})
    (json-response 200 (merge {:jsonrpc "2.0" :id id}
                              (case method
                                "prompts/list" {:result {:prompts (for [[n p] prompts] (assoc (select-keys p [:description :arguments]) :name n))}}
                                "prompts/get" (prompt params)
                                {:error {:code -32601 :message (str "Method not found: " method)}})))))

(defn- handler [request]
  (let [body (some-> (:body request) slurp not-empty (json/parse-string true))]
    (case [(:request-method request) (:uri request)]
      [:post "/v1/chat/completions"] (completion body)
      [:post "/mcp"] (mcp request body)
      {:status 404 :headers {} :body "Not found"})))

(defn start
  "Starts the stand-in on port (0 = a free port) and returns the Jetty server."
  [port]
  (run-jetty handler {:port port :join? false}))

(defn -main [& [port]]
  (let [server (start (parse-long (or port "8090")))
        port (.getLocalPort (first (.getConnectors server)))]
    (println (str "LLM stand-in: http://localhost:" port " , MCP: http://localhost:" port "/mcp"))))
