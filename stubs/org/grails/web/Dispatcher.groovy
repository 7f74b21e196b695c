/*
 * Stand-in for the Grails web layer (Grails is not served here): maps
 * /$controller/$action?/$id?(.$format)? onto the controller beans, gives controllers and tag libs
 * params, request, response, out, g, render and redirect, and renders .gsp views from the
 * classpath as Groovy templates bound to the model and the tag lib namespaces.
 */
package org.grails.web

import grails.rest.RestfulController
import groovy.json.JsonSlurper
import groovy.text.GStringTemplateEngine
import groovy.text.Template
import jakarta.servlet.FilterChain
import jakarta.servlet.http.HttpServletRequest
import jakarta.servlet.http.HttpServletRequestWrapper
import jakarta.servlet.http.HttpServletResponse
import org.grails.web.json.JSONObject
import org.springframework.context.ApplicationContext
import org.springframework.context.ApplicationContextAware
import org.springframework.web.filter.OncePerRequestFilter

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.text.SimpleDateFormat
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Matcher

/**
 * Routes /controller/action/id.format requests to controller beans and runs the action with a
 * thread-bound Call that supplies params, render and redirect. Views are rendered as GString
 * templates, not GSP.
 */
class Dispatcher extends OncePerRequestFilter implements ApplicationContextAware {

    static final ThreadLocal<Call> CURRENT = new ThreadLocal<>()
    static final Set<Class> TAG_LIBS = ConcurrentHashMap.newKeySet()
    static final Map<String, Template> TEMPLATES = new ConcurrentHashMap<>()

    ApplicationContext applicationContext

    /**
     * Gives a controller or tag lib class what Grails gives it, from the request being served.
     */
    static void enhance(Class type) {
        type.metaClass.propertyMissing = { String name -> CURRENT.get().getProperty(name) }
        type.metaClass.methodMissing = { String name, Object args -> CURRENT.get().invokeMethod(name, args) }
        if (type.name.endsWith('TagLib')) {
            TAG_LIBS << type
        }
    }

    /**
     * A tag lib's namespace: its static namespace, else g.
     */
    static String namespace(Class type) {
        type.metaClass.hasProperty(type, 'namespace') ? type.namespace : 'g'
    }

    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain) {
        Matcher url = (request.requestURI - request.contextPath) =~ /^\/(\w+)(?:\/(\w+))?(?:\/([^\/.]+))?(?:\.(\w+))?\/?$/
        String bean = url.matches() ? url.group(1) + 'Controller' : null
        if (!bean || !applicationContext.containsBean(bean)) {
            chain.doFilter(request, response)
            return
        }
        Object controller = applicationContext.getBean(bean)
        String action = url.group(2) ?: 'index'
        Map params = request.parameterMap.collectEntries { key, values -> [(key): values.length == 1 ? values[0] : values as List] }
        params += [controller: url.group(1), action: action] + (url.group(3) ? [id: url.group(3)] : [:]) + (url.group(4) ? [format: url.group(4)] : [:])
        if (!findAction(controller, action) && controller.metaClass.hasProperty(controller, 'scaffold')) {
            controller = new RestfulController(controller.scaffold)
        }
        Method method = findAction(controller, action)
        if (!method) {
            response.sendError(404)
            return
        }
        Map allowed = controller.metaClass.hasProperty(controller, 'allowedMethods') ? controller.allowedMethods : [:]
        if (allowed[action] && allowed[action] != (params._method ?: request.method).toUpperCase()) {
            response.sendError(405)
            return
        }
        Call call = new Call(request: new Request(request), response: response, params: params, applicationContext: applicationContext)
        CURRENT.set(call)
        try {
            Object model = controller."$action"()
            if (!call.rendered) {
                call.render(view: action, model: model instanceof Map ? model : [:])
            }
        } finally {
            CURRENT.remove()
        }
    }

    private static Method findAction(Object controller, String action) {
        controller.getClass().methods.find { Method method ->
            method.name == action && method.parameterCount == 0 && !Modifier.isStatic(method.modifiers) &&
                method.declaringClass != Object && !method.name.startsWith('get')
        }
    }

    static class Request extends HttpServletRequestWrapper {
        private JSONObject json

        Request(HttpServletRequest request) {
            super(request)
        }

        JSONObject getJSON() {
            if (json == null) {
                String body = reader.text
                json = new JSONObject(body ? (Map) new JsonSlurper().parseText(body) : [:])
            }
            json
        }
    }

    /**
     * The request being served, and what controllers, tag libs and views call on it.
     */
    static class Call {
        HttpServletRequest request
        HttpServletResponse response
        Map params
        ApplicationContext applicationContext
        Writer out
        boolean rendered

        Writer getOut() {
            out ?: (out = response.writer)
        }

        Namespace getG() {
            new Namespace('g', this)
        }

        void render(Map args) {
            rendered = true
            if (args.status) {
                response.status = args.status as int
            }
            if (args.view) {
                String view = args.view.startsWith('/') ? args.view : "/${params.controller}/${args.view}"
                // Views are GString templates, so GSP tags such as <g:each> are not processed as
                // Grails would; tags must be called as ${g.tag(...)} expressions.
                URL source = Dispatcher.getResource("/grails-app/views${view}.gsp")
                if (!source) {
                    response.sendError(404)
                    return
                }
                Template template = TEMPLATES.computeIfAbsent(view) { new GStringTemplateEngine().createTemplate(source) }
                Map binding = [params: params, request: request] + namespaces() + (Map) (args.model ?: [:])
                write(template.make(binding).toString(), args.contentType ?: 'text/html;charset=UTF-8')
            } else if (args.text != null) {
                write(args.text.toString(), args.contentType ?: 'text/plain;charset=UTF-8')
            }
        }

        void render(Object json) {
            render(text: json, contentType: 'application/json;charset=UTF-8')
        }

        void redirect(Map args) {
            rendered = true
            // Only controller, action and id are honoured; params, uri, url and other redirect
            // arguments are ignored, unlike Grails.
            response.sendRedirect("${request.contextPath}/${args.controller ?: params.controller}/${args.action ?: 'index'}${args.id ? '/' + args.id : ''}")
        }

        private Map namespaces() {
            (TAG_LIBS.collect { Class type -> Dispatcher.namespace(type) } + 'g')
                .collectEntries { String name -> [(name): new Namespace(name, this)] }
        }

        private void write(String text, String contentType) {
            response.contentType = contentType
            getOut().write(text)
        }
    }
}

/**
 * A tag lib namespace: calling a tag runs the tag lib closure of that name and gives what it
 * wrote.
 */
class Namespace {
    final String name
    final Dispatcher.Call call

    Namespace(String name, Dispatcher.Call call) {
        this.name = name
        this.call = call
    }

    String formatDate(Map attrs) {
        // Only date and format are used; style, locale and timeZone attributes are ignored here,
        // unlike Grails' formatDate.
        attrs.date ? new SimpleDateFormat(attrs.format ?: 'yyyy-MM-dd HH:mm:ss z').format(attrs.date) : ''
    }

    def methodMissing(String tag, Object args) {
        Object tagLib = Dispatcher.TAG_LIBS.collect { call.applicationContext.getBean(it) }.find { lib ->
            Dispatcher.namespace(lib.getClass()) == name && lib.metaClass.hasProperty(lib, tag)
        }
        if (!tagLib) {
            throw new MissingMethodException(tag, Namespace, args)
        }
        Closure closure = tagLib."$tag"
        Writer previous = call.out
        call.out = new StringWriter()
        try {
            // The body argument is always null, so a tag that calls its body fails here, whereas
            // Grails passes the tag body closure.
            closure.maximumNumberOfParameters > 1 ? closure.call(args[0], null) : closure.call(args[0])
            call.out.toString()
        } finally {
            call.out = previous
        }
    }
}
