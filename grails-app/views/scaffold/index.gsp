<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><title>${resourceName} list</title></head>
<body>
<h1>${resourceName} list</h1>
<p><a href="/${controllerName}/create">New ${resourceName}</a></p>
<table>
    <tr><th>id</th><% fields.each { name -> %><th>${name}</th><% } %></tr>
    <% items.each { item -> %>
    <tr><td><a href="/${controllerName}/show/${item.id}">${item.id}</a></td><% fields.each { name -> %><td>${text.call(item[name])}</td><% } %></tr>
    <% } %>
</table>
</body>
</html>
