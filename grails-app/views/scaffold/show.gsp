<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><title>${resourceName} ${item.id}</title></head>
<body>
<h1>${resourceName} ${item.id}</h1>
<dl>
    <% fields.each { name -> %><dt>${name}</dt><dd>${text.call(item[name])}</dd><% } %>
</dl>
<p><a href="/${controllerName}/index">List</a> <a href="/${controllerName}/edit/${item.id}">Edit</a></p>
<form action="/${controllerName}/delete/${item.id}" method="post">
    <input type="hidden" name="_method" value="DELETE">
    <button type="submit">Delete</button>
</form>
</body>
</html>
