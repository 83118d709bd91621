(ns ixravan.features.api.routes.chat-test
  (:require [clojure.test :refer [deftest is use-fixtures]]
            [integrant.core :as ig]
            [ixravan.features.api.routes.chat :as chat]
            [ixravan.features.components.chat]
            [llm-standin.server :as standin]
            [ring.middleware.keyword-params :refer [wrap-keyword-params]]
            [ring.middleware.params :refer [wrap-params]]
            [ring.mock.request :as mock]))

(def ^:dynamic *app* nil)

(use-fixtures :once
  (fn [t]
    ;; Port 0 lets Jetty pick a free port; the real one is read back from its first connector.
    (let [server (standin/start 0)
          url (str "http://localhost:" (.getLocalPort (first (.getConnectors server))))
          system {:ixravan.features.components/chat
                  (ig/init-key :ixravan.features.components/chat {:llm-url url :mcp-url (str url "/mcp")})}]
      (try
        ;; Threading makes wrap-params the outer layer, so query strings are parsed before
        ;; wrap-keyword-params turns their names into keywords.
        (binding [*app* (-> (chat/sub-routes system) wrap-keyword-params wrap-params)] (t))
        ;; The server stops even when a test throws.
        (finally (.stop server))))))

(deftest chat-round-trip
  (let [{:keys [status body]} (*app* (assoc (mock/request :post "/chat/messages")
                                            :params {:auth_token "pat-1"
                                                     :messages [{:role "user" :content "Hello"}
                                                                {:role "assistant" :content "Hi!"}
                                                                {:role "human" :content "How healthy is my code?"}
                                                                {:role "user" :content " "}]}))]
    (is (= 200 status))
    (is (= {:role "assistant"
            :content "You said: \"How healthy is my code?\" (5 words). MCP servers: ixravan."}
           (:message body))))
  ;; No messages at all answers 400.
  (is (= 400 (:status (*app* (assoc (mock/request :post "/chat/messages") :params {:messages []}))))))

(deftest mcp-prompts
  (is (= #{"review-file" "explain-metric"}
         ;; The GET params map becomes a query string, which wrap-params parses.
         (set (map :name (:prompts (:body (*app* (mock/request :get "/chat/mcp/prompts" {:auth_token "pat-1"}))))))))
  (is (= "Review the code health of src/a.clj and suggest refactorings."
         ;; The file argument fills the review-file template.
         (get-in (*app* (mock/request :get "/chat/mcp/prompts/review-file" {:auth_token "pat-1" :file "src/a.clj"}))
                 [:body :messages 0 :content :text])))
  ;; Leaving out the required file argument answers 400.
  (is (= 400 (:status (*app* (mock/request :get "/chat/mcp/prompts/review-file" {:auth_token "pat-1"})))))
  ;; Without an auth_token the prompt list answers 401.
  (is (= 401 (:status (*app* (mock/request :get "/chat/mcp/prompts"))))))

(deftest normalize-role
  ;; The var is used because the fn is private; keywords and any case are accepted, "human" maps to
  ;; user, and so does nil.
  (is (= ["assistant" "system" "user" "user"] (map #'chat/normalize-role [:assistant "System" "human" nil]))))
